/*
 * A dialog with four report reasons that the user can switch on and off one at a time. Clicking a
 * row flips its flag, restyles its icon and text, and writes the new state into a shared map keyed
 * 1 to 4 (garbage, abuse, harass, layer). onCreate binds the views and then seeds every key with
 * false. Confirm hands the whole map to the registered listener; cancel only dismisses.
 */
package cn.com.calriro.diz.chat.paychat.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.calriro.diz.chat.R;

import java.util.HashMap;
import java.util.Map;

public class UserReportDialog extends BaseDialog {
    ImageView dialogReportGarbageImg;
    TextView dialogReportGarbageText;
    LinearLayout dialogReportItem1Ll;
    ImageView dialogReportAbuseImg;
    TextView dialogReportAbuseText;
    LinearLayout dialogReportItem2Ll;
    ImageView dialogReportHarassImg;
    TextView dialogReportHarassText;
    LinearLayout dialogReportItem3Ll;
    ImageView dialogReportLayerImg;
    TextView dialogReportLayerText;
    LinearLayout dialogReportItem4Ll;
    TextView payDialogCancle;
    TextView payDialogSure;
    /**
     * Each flag starts false, matching the false values that initMapData puts in the map, so the
     * first click on any row selects it.
     */
    private boolean isGrabage = false;
    private boolean isAbuse = false;
    private boolean isHarass = false;
    private boolean isLayer = false;
    private OnReportToPerson onReportPerson;
    /**
     * Reason number to selected state. The listener is given this same map object, not a copy, so
     * toggles made after confirm are visible to it.
     */
    private Map<Integer,Boolean> map = new HashMap<>();
    /**
     * Toggles the garbage row. For example, the first click sets the flag to true, shows the hover
     * icon with red text and stores 1=true; a second click restores the normal look and stores
     * 1=false.
     */
    public View.OnClickListener onClickGrabageItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isGrabage) {
                isGrabage = false;
                initReportGrabageUiChange(dialogReportGarbageImg, dialogReportGarbageText, isGrabage);
            } else {
                isGrabage = true;
                initReportGrabageUiChange(dialogReportGarbageImg, dialogReportGarbageText, isGrabage);
            }
            // Written after the flip, so the map holds the state now shown on screen.
            map.put(1,isGrabage);
        }
    };
    public View.OnClickListener onClickAbuseItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isAbuse) {
                isAbuse = false;
                initReportAbuseUiChange(dialogReportAbuseImg, dialogReportAbuseText, isAbuse);
            } else {
                isAbuse = true;
                initReportAbuseUiChange(dialogReportAbuseImg, dialogReportAbuseText, isAbuse);
            }
            map.put(2,isAbuse);
        }
    };
    public View.OnClickListener onClickLayerItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isLayer) {
                isLayer = false;
                initReportLayerUiChange(dialogReportLayerImg, dialogReportLayerText, isLayer);
            } else {
                isLayer = true;
                initReportLayerUiChange(dialogReportLayerImg, dialogReportLayerText, isLayer);
            }
            map.put(4,isLayer);
        }
    };
    public View.OnClickListener onClickHarassItem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isHarass) {
                isHarass = false;
                initReportHarassUiChange(dialogReportHarassImg, dialogReportHarassText, isHarass);
            } else {
                isHarass = true;
                initReportHarassUiChange(dialogReportHarassImg, dialogReportHarassText, isHarass);
            }
            map.put(3,isHarass);
        }
    };
    /**
     * Keeps the context because the restyle methods resolve colours through its resources.
     */
    public UserReportDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private Context context;


    public void setOnReportPerson(OnReportToPerson onReportPerson) {
        this.onReportPerson = onReportPerson;
    }
    @Override
    public int setContentLayout() {
        return R.layout.mm_dialog_user_report_layout;
    }

    /**
     * The views are bound before the map is seeded. Both happen here, before the user can click
     * anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initMapData();
    }

    /**
     * Seeding all four keys means the map passed on confirm holds four entries, including reasons
     * that were never touched.
     */
    private void initMapData() {
        map.put(1, false);
        map.put(2, false);
        map.put(3, false);
        map.put(4, false);
    }

    /**
     * The row numbers match the map keys: row 1 is garbage, 2 abuse, 3 harass and 4 layer. The
     * icon and text views are looked up afterwards, and the row handlers use them only when
     * clicked.
     */
    private void initView() {

        findViewById(R.id.dialog_report_item1_ll).setOnClickListener(onClickGrabageItem);
        findViewById(R.id.dialog_report_item2_ll).setOnClickListener(onClickAbuseItem);
        findViewById(R.id.dialog_report_item3_ll).setOnClickListener(onClickHarassItem);
        findViewById(R.id.dialog_report_item4_ll).setOnClickListener(onClickLayerItem);
        findViewById(R.id.report_dialog_cancle).setOnClickListener(onCancelClick);
        findViewById(R.id.report_dialog_sure).setOnClickListener(onSureClick);

        dialogReportGarbageImg = findViewById(R.id.dialog_report_garbage_img);
        dialogReportGarbageText = findViewById(R.id.dialog_report_garbage_text);
        dialogReportAbuseImg = findViewById(R.id.dialog_report_abuse_img);
        dialogReportAbuseText = findViewById(R.id.dialog_report_abuse_text);
        dialogReportHarassImg = findViewById(R.id.dialog_report_harass_img);
        dialogReportHarassText = findViewById(R.id.dialog_report_harass_text);
        dialogReportLayerImg = findViewById(R.id.dialog_report_layer_img);
        dialogReportLayerText = findViewById(R.id.dialog_report_layer_text);
    }

    /**
     * Unselected shows the normal icon with gray text; selected shows the hover icon with red
     * text. The three methods below do the same for their own rows.
     */
    private void initReportGrabageUiChange(ImageView mImageView, TextView mTextView, boolean isGrabage) {
        if (!isGrabage) {
            mImageView.setImageResource(R.drawable.icon_dialog_chose_normal);
            mTextView.setTextColor(context.getResources().getColor(R.color.comment_hgray));
        } else {
            mImageView.setImageResource(R.drawable.icon_dialog_chose_hover);
            mTextView.setTextColor(context.getResources().getColor(R.color.comment_red));
        }
    }

    private void initReportAbuseUiChange(ImageView mImageView, TextView mTextView, boolean isAbuse) {
        if (!isAbuse) {
            mImageView.setImageResource(R.drawable.icon_dialog_chose_normal);
            mTextView.setTextColor(context.getResources().getColor(R.color.comment_hgray));
        } else {
            mImageView.setImageResource(R.drawable.icon_dialog_chose_hover);
            mTextView.setTextColor(context.getResources().getColor(R.color.comment_red));
        }
    }

    private void initReportHarassUiChange(ImageView mImageView, TextView mTextView, boolean isHarass) {
        if (!isHarass) {
            mImageView.setImageResource(R.drawable.icon_dialog_chose_normal);
            mTextView.setTextColor(context.getResources().getColor(R.color.comment_hgray));
        } else {
            mImageView.setImageResource(R.drawable.icon_dialog_chose_hover);
            mTextView.setTextColor(context.getResources().getColor(R.color.comment_red));
        }
    }

    private void initReportLayerUiChange(ImageView mImageView, TextView mTextView, boolean isLayer) {
        if (!isLayer) {
            mImageView.setImageResource(R.drawable.icon_dialog_chose_normal);
            mTextView.setTextColor(context.getResources().getColor(R.color.comment_hgray));
        } else {
            mImageView.setImageResource(R.drawable.icon_dialog_chose_hover);
            mTextView.setTextColor(context.getResources().getColor(R.color.comment_red));
        }
    }
    /**
     * Closes the dialog without calling the report listener.
     */
    protected View.OnClickListener onCancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserReportDialog.this.dismiss();
        }
    };
    /**
     * Passes the current selections to the listener but does not dismiss the dialog. If no
     * listener has been set, nothing happens.
     */
    private View.OnClickListener onSureClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (onReportPerson != null) {
                onReportPerson.reportPerson(map);
            }

        }
    };

    /**
     * Callback that receives the reason map when confirm is pressed.
     */
    public interface OnReportToPerson{
        public void reportPerson(Map<Integer, Boolean> map);
    }
}
