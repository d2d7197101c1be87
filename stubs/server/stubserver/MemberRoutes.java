/*
 * Part of the app-server stand-in: reports (/chat/getAccuseList, /chat/accuseUser).
 */
package stubserver;

class MemberRoutes {

    static void register() {
    }
}
