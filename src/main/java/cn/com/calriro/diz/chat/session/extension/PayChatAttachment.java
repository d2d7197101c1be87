/*
 * Attachment for a paid chat invitation, type code 20. It stores an invite id, an acceptance
 * state, price, picture, multiple, tip, sex and skuid. The fields are read from and written to a
 * JSON object under the same key names.
 */
package cn.com.calriro.diz.chat.session.extension;

import com.alibaba.fastjson.JSONObject;

public class PayChatAttachment extends CustomAttachment {
    //聊天邀请id
    private int inviteId;

    /** 邀请状态：2同意 1拒绝 0正常 */
    public static final int DEFAULT_DISAGREE = 1;
    public static final int DEFAULT_AGREE = 2;
    public static final int DEFAULT_NORMAL = 0;

    public static final String DEFAULT_NOTIFICATON_ID = "7";
    /**
     * Stays 0 (normal) until it is set or parsed; 1 means refused and 2 means agreed.
     */
    private int isAccept = DEFAULT_NORMAL;
    //邀请金额
    private float price;
    //卡片图片
    private String pic;
    //倍数
    private int mutiple;
    private String tip;
    private String sex;
    private String skuid;
    public PayChatAttachment() {
        super(CustomAttachmentType.PayChat);
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getIntValue gives 0 for a missing key and getString gives null, so an absent
        // field resets to those values rather than keeping its earlier value.
        this.inviteId = data.getIntValue("inviteId");
        this.isAccept = data.getIntValue("isAccept");
        this.price =  data.getIntValue("price");
        this.pic = data.getString("pic");
        this.mutiple = data.getIntValue("mutiple");
        this.tip = data.getString("tip");
        this.sex = data.getString("sex");
        this.skuid = data.getString("skuid");
    }

    @Override
    protected JSONObject packData() {
        // These keys must stay identical to those read in parseData, or the value will not survive
        // a round trip.
        JSONObject data = new JSONObject();
        data.put("inviteId", inviteId);
        data.put("isAccept", isAccept);
        data.put("price", price);
        data.put("pic",pic);
        data.put("mutiple",mutiple);
        data.put("tip",tip);
        data.put("sex",sex);
        data.put("skuid",skuid);
        return data;
    }

    public int getInviteId() {
        return inviteId;
    }

    public void setInviteId(int inviteId) {
        this.inviteId = inviteId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(int isAccept) {
        this.isAccept = isAccept;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getMutiple() {
        return mutiple;
    }

    public void setMutiple(int mutiple) {
        this.mutiple = mutiple;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }
}
