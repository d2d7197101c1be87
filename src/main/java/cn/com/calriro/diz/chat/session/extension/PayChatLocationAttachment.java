/*
 * Attachment for a pay-location chat message, type code 21. It stores skuid, a location id, room
 * account, money and sex. Utils fills it when opening a paid chat, and it is converted to and from
 * JSON.
 */
package cn.com.calriro.diz.chat.session.extension;

import com.alibaba.fastjson.JSONObject;

public class PayChatLocationAttachment extends CustomAttachment {
    private String skuid;
    private int payChatLocationId;
    private String roomAccount;
    private float money;
    private String sex;

    public PayChatLocationAttachment() {
        super(CustomAttachmentType.PayLoaction);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.payChatLocationId = data.getIntValue("payChatLocationId");
        this.roomAccount = data.getString("roomAccount");
        // The money field is stored under the JSON key "cardMoney", not "money". Both parse and
        // pack must use that key.
        this.money = data.getIntValue("cardMoney");
        this.sex = data.getString("sex");
        this.skuid = data.getString("skuid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("payChatLocationId", payChatLocationId);
        data.put("roomAccount", roomAccount);
        // Uses the same "cardMoney" key that parseData reads.
        data.put("cardMoney", money);
        data.put("sex", sex);
        data.put("skuid",skuid);
        return data;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public int getPayChatLocationId() {
        return payChatLocationId;
    }

    public void setPayChatLocationId(int payChatLocationId) {
        this.payChatLocationId = payChatLocationId;
    }

    public String getRoomAccount() {
        return roomAccount;
    }

    public void setRoomAccount(String roomAccount) {
        this.roomAccount = roomAccount;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
