/*
 * Request body for creating an order. It holds one order with two totals, the payer's and the
 * invited peer's uids, and a list of line items, all filled through setters.
 */
package cn.com.calriro.module.auth.pay.model;

import java.util.List;

/**
 * 创建订单请求
 */
public class UserOrderModel {

    private OrderBean order;

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean {

        private double allMoney;
        /**
         * Both totals are set separately; nothing here derives them from the line items.
         */
        private double realPayMoney;
        private String uid;
        //邀请聊天的对方
        private String toUid;
        private List<OrderSubListBean> orderSubList;

        public void setAllMoney(double allMoney) {
            this.allMoney = allMoney;
        }

        public void setRealPayMoney(double realPayMoney) {
            this.realPayMoney = realPayMoney;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setToUid(String toUid) {
            this.toUid = toUid;
        }

        public void setOrderSubList(List<OrderSubListBean> orderSubList) {
            this.orderSubList = orderSubList;
        }

        /**
         * Each line item names a sku by int id, with a count and a double amount; count and amount
         * can also be read back.
         */
        public static class OrderSubListBean {

            private int skuId;
            private int count;
            private double amount;

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }
    }
}
