/*
 * Shows four report-reason rows, each with an icon and a label, plus cancel and confirm buttons.
 * Each row keeps its own boolean, and all four start false. A tap on a row passes that flag to the
 * row's helper, which flips the flag and redraws the row as selected (hover icon, comment_red
 * text) or cleared (normal icon, comment_hgray text). The rows are independent of each other, so
 * any combination can be selected. Cancel dismisses the dialog.
 */
package com.example.com.meimeng.usercenter.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.com.meimeng.R;
import com.example.com.meimeng.login.view.dialog.BaseDialog;

public class UserReportDialog extends BaseDialog {

    @Bind(R.id.dialog_report_item1_ll)
    LinearLayout dialogReportItem1Ll;
    @Bind(R.id.dialog_report_item2_ll)
    LinearLayout dialogReportItem2Ll;
    @Bind(R.id.dialog_report_item3_ll)
    LinearLayout dialogReportItem3Ll;
    @Bind(R.id.dialog_report_item4_ll)
    LinearLayout dialogReportItem4Ll;
    @Bind(R.id.dialog_report_garbage_img)
    ImageView dialogReportGarbageImg;
    @Bind(R.id.dialog_report_garbage_text)
    TextView dialogReportGarbageText;
    @Bind(R.id.dialog_report_abuse_img)
    ImageView dialogReportAbuseImg;
    @Bind(R.id.dialog_report_abuse_text)
    TextView dialogReportAbuseText;
    @Bind(R.id.dialog_report_harass_img)
    ImageView dialogReportHarassImg;
    @Bind(R.id.dialog_report_harass_text)
    TextView dialogReportHarassText;
    @Bind(R.id.dialog_report_layer_img)
    ImageView dialogReportLayerImg;
    @Bind(R.id.dialog_report_layer_text)
    TextView dialogReportLayerText;
    @Bind(R.id.report_dialog_cancle)
    TextView reportDialogCancle;
    @Bind(R.id.report_dialog_sure)
    TextView reportDialogSure;
    /**
     * One flag per row, true while that row is drawn as selected.
     */
    private boolean isGrabage = false;
    private boolean isAbuse = false;
    private boolean isHarass = false;
    private boolean isLayer = false;
    /**
     * Used to resolve color resources whenever a row is redrawn.
     */
    private Context context;

    public UserReportDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int setContentLayout() {
        return R.layout.mm_dialog_user_report_layout;
    }

    @OnClick(R.id.dialog_report_item1_ll)
    public void onClickGrabageItem() {
        // The current flag goes in as isChose: true clears the row, false selects it. Example: the
        // first tap passes false, so isGrabage becomes true and the row turns red; the second tap
        // passes true and the row turns gray again.
        if (isGrabage) {
            initReportGrabageUiChange(dialogReportGarbageImg, dialogReportGarbageText, true);
        } else {
            initReportGrabageUiChange(dialogReportGarbageImg, dialogReportGarbageText, false);
        }
    }

    @OnClick(R.id.dialog_report_item2_ll)
    public void onClickAbuseItem() {
        // Same toggle as the first row, driven by isAbuse.
        if (isAbuse) {
            initReportAbuseUiChange(dialogReportAbuseImg, dialogReportAbuseText, true);
        } else {
            initReportAbuseUiChange(dialogReportAbuseImg, dialogReportAbuseText, false);
        }
    }

    @OnClick(R.id.dialog_report_item3_ll)
    public void onClickHarassItem() {
        // Same toggle, driven by isHarass.
        if (isHarass) {
            initReportHarassUiChange(dialogReportHarassImg, dialogReportHarassText, true);
        } else {
            initReportHarassUiChange(dialogReportHarassImg, dialogReportHarassText, false);
        }
    }
    @OnClick(R.id.dialog_report_item4_ll)
    public void onClickLayerItem() {
        // Same toggle, driven by isLayer.
        if (isLayer) {
            initReportLayerUiChange(dialogReportLayerImg, dialogReportLayerText, true);
        } else {
            initReportLayerUiChange(dialogReportLayerImg, dialogReportLayerText, false);
        }
    }


    /**
     * isChose is the state before the tap, and the flag is set to its negation so that the next
     * tap goes the other way. Each branch updates the flag, the icon and the color together, so
     * the row's look and its state stay in step.
     */
    private void initReportGrabageUiChange(ImageView imageView, TextView textView, boolean isChose) {
        if (isChose) {
            isGrabage = !isChose;
            imageView.setImageResource(R.drawable.icon_dialog_chose_normal);
            textView.setTextColor(context.getResources().getColor(R.color.comment_hgray));
        } else {
            isGrabage = !isChose;
            imageView.setImageResource(R.drawable.icon_dialog_chose_hover);
            textView.setTextColor(context.getResources().getColor(R.color.comment_red));
        }

    }
    /**
     * Same scheme as the first helper, applied to isAbuse and the second row's views.
     */
    private void initReportAbuseUiChange(ImageView imageView, TextView textView, boolean isChose) {
        if (isChose) {
            isAbuse = !isChose;
            imageView.setImageResource(R.drawable.icon_dialog_chose_normal);
            textView.setTextColor(context.getResources().getColor(R.color.comment_hgray));
        } else {
            isAbuse = !isChose;
            imageView.setImageResource(R.drawable.icon_dialog_chose_hover);
            textView.setTextColor(context.getResources().getColor(R.color.comment_red));
        }

    }
    /**
     * Same scheme, applied to isHarass and the third row's views.
     */
    private void initReportHarassUiChange(ImageView imageView, TextView textView, boolean isChose) {
        if (isChose) {
            isHarass = !isChose;
            imageView.setImageResource(R.drawable.icon_dialog_chose_normal);
            textView.setTextColor(context.getResources().getColor(R.color.comment_hgray));
        } else {
            isHarass = !isChose;
            imageView.setImageResource(R.drawable.icon_dialog_chose_hover);
            textView.setTextColor(context.getResources().getColor(R.color.comment_red));
        }

    }
    /**
     * Same scheme, applied to isLayer and the fourth row's views.
     */
    private void initReportLayerUiChange(ImageView imageView, TextView textView, boolean isChose) {
        if (isChose) {
            isLayer = !isChose;
            imageView.setImageResource(R.drawable.icon_dialog_chose_normal);
            textView.setTextColor(context.getResources().getColor(R.color.comment_hgray));
        } else {
            isLayer = !isChose;
            imageView.setImageResource(R.drawable.icon_dialog_chose_hover);
            textView.setTextColor(context.getResources().getColor(R.color.comment_red));
        }

    }

    /**
     * Closes the dialog without reading any of the four flags.
     */
    @OnClick(R.id.report_dialog_cancle)
    public void onCancel() {
        dismiss();
    }

    @OnClick(R.id.report_dialog_sure)
    public void onSure() {

    }
}
