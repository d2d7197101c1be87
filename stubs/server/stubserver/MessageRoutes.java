/*
 * Part of the app-server stand-in: notifications, visits and favourites (/chat/getNotifiEachOther, /chat/recentVist, /chat/*UserCollection*, /chat/addUserBrowse).
 */
package stubserver;

class MessageRoutes {

    static void register() {
    }
}
