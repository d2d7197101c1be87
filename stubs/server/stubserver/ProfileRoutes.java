/*
 * Part of the app-server stand-in: profiles, albums, uploads and identity (/pre_data/info, /user/album/*, /file/upload, /identity/*).
 */
package stubserver;

class ProfileRoutes {

    static void register() {
    }
}
