/*
 * Holds the reply read in HomeCardFragment.onBackShopHotCard: the status code and message
 * inherited from BaseBean decide which toast appears, and DataBean carries the payload.
 */
package com.example.com.meimeng.main.bean;

import com.example.com.meimeng.login.bean.BaseBean;

public class CardShopUserBean extends BaseBean {

    private DataBean data;



    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * Payload of the reply; cartList and shoppingCartRequest are typed only as Object, and
     * HomeCardFragment reads none of these fields, only the inherited code and message.
     */
    public static class DataBean {

        private Object cartList;
        private int resultStatus;
        private Object shoppingCartRequest;

        public Object getCartList() {
            return cartList;
        }

        public void setCartList(Object cartList) {
            this.cartList = cartList;
        }

        public int getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(int resultStatus) {
            this.resultStatus = resultStatus;
        }

        public Object getShoppingCartRequest() {
            return shoppingCartRequest;
        }

        public void setShoppingCartRequest(Object shoppingCartRequest) {
            this.shoppingCartRequest = shoppingCartRequest;
        }
    }
}
