/*
 * Adapts a list of OptionValue entries to check-box rows for editing profile options, in single or
 * multiple choice mode. In single mode the last value checked is kept as lastSelectedValue. In
 * multiple mode the checked positions are kept as strings in mutipleChoose, capped at MAX_COUNT.
 * Each check change updates that state, calls the optional item listener and rebinds all rows.
 * getView then restores the check marks from the state.
 */
package com.example.com.meimeng.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.bean.OptionValue;
import com.example.com.meimeng.usercenter.view.CustomCheckBox;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * Function :编辑资料 选项适配器
 */
public class UserInfoOptionValueAdapter extends MMBaseAdapter<OptionValue> {

    /**
     * Chooses the mode that getView and the listener use; it is false by default.
     */
    protected boolean isMutiple;
    /**
     * Holds positions as decimal strings in insertion order. The set ignores duplicates.
     */
    protected Set<String> mutipleChoose = new LinkedHashSet<String>();
    private static final int MAX_COUNT = 3; //兴趣爱好最多选3个
    protected AdapterView.OnItemClickListener onItemClickListener;

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Joins the dictTypeCode of each chosen option with commas, in selection order. For example,
     * codes A, B and C give "A,B,C"; no selection gives "".
     */
    public String getSelectIds() {

        String result = null;
        if (getMutipleChoose() == null) {
        } else {
            result = "";
            List<OptionValue> list = getMutipleChoose();
            for (int i = 0; i < list.size(); i++) {
                OptionValue option = list.get(i);
                if (option != null) {
                    if (i == list.size() - 1) {
                        result += option.getDictTypeCode();
                    } else {
                        result += option.getDictTypeCode() + ",";
                    }
                }
            }
        }
        return result;
    }

    /**
     * Turns each stored position string back into an int and returns the item at that index in
     * mList. The result is a new list, empty when nothing is chosen.
     */
    public List<OptionValue> getMutipleChoose() {
        List<OptionValue> values;
        if (mutipleChoose.isEmpty())
            values = new ArrayList<OptionValue>();
        else {
            values = new ArrayList<OptionValue>();
            for (String positon : mutipleChoose) {
                Integer position = Integer.valueOf(positon);
                values.add(mList.get(position));
            }
        }
        return values;
    }

    public List<String> getMutiplePositions() {
        // Returns a copy, so callers cannot change the selection through it.
        return new ArrayList<String>(mutipleChoose);
    }

    public boolean isMutiple() {
        return isMutiple;
    }

    public void setMutiple(boolean isMutiple) {
        this.isMutiple = isMutiple;
    }

    public OptionValue getLastSelectedValue() {
        return lastSelectedValue;
    }

    public void setLastSelectedValue(OptionValue lastSelectedValue) {
        this.lastSelectedValue = lastSelectedValue;
    }

    protected OptionValue lastSelectedValue;

    public UserInfoOptionValueAdapter(Context mContext, List<OptionValue> mList) {
        super(mContext, mList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; otherwise inflates a new one.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.userinfo_optionvalue_item, null);
        }
        CustomCheckBox checkBox = convertView.findViewById(R.id.check_box);
        // Resets the check state first so a recycled row does not show the state of an earlier
        // position.
        checkBox.setCheckWithoutListener(false);
        final OptionValue optionValue = mList.get(position);

        // A new listener is attached on every bind, capturing this row's position and value.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setLastSelectedValue(optionValue);
                }
                if (isMutiple()) {
                    String positionstr = "" + position;
                    // With three already chosen, checking a fourth shows a toast and is not added.
                    // The rebind below then shows that box unchecked again, since its position is
                    // not in the set. Otherwise the position is removed.
                    if (isChecked && !mutipleChoose.contains(positionstr)) {
                        if (mutipleChoose.size() < MAX_COUNT) {
                            mutipleChoose.add(positionstr);
                        } else {
                            ToastSafeUtils.showLongToast(mContext, "最多只能选择三项");
                        }
                    } else {
                        mutipleChoose.remove(positionstr);
                    }
                }

                if (getOnItemClickListener() != null) {
                    // The item listener gets null view and parent, and the position as both
                    // position and id.
                    getOnItemClickListener().onItemClick(null, null, position, position);
                }

                // Rebinds every row, so other rows show the new selection, which matters most in
                // single mode.
                notifyDataSetChanged();
            }
        });

        if (optionValue != null && !TextUtils.isEmpty(optionValue.getDictTypeName())) {
            checkBox.setText(optionValue.getDictTypeName());
        }

        if (isMutiple()) {
            if (mutipleChoose.contains("" + position)) {
                checkBox.setCheckWithoutListener(true);
            }
        } else {
            // Values are compared by identity, so only the same OptionValue object counts as the
            // one selected.
            if (optionValue != null && lastSelectedValue != null && optionValue == lastSelectedValue) {
                checkBox.setCheckWithoutListener(true);
            }
        }

        return convertView;
    }

    /**
     * Adds a preset selection, given as a position string. Once MAX_COUNT entries are held,
     * further ones are ignored without a toast.
     */
    public void addMutiplePosition(String position) {
        if (mutipleChoose.size() < MAX_COUNT) {
            mutipleChoose.add(position);
        }
    }
}
