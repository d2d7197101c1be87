/*
 * Part of the app-server stand-in: wallet, orders, payments and chat invitations (/wallet/*, /order/*, /chat/sendFriendInvite, /chat/accept, /chat/reject).
 */
package stubserver;

class PayRoutes {

    static void register() {
    }
}
