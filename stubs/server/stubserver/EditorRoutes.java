/*
 * Part of the app-server stand-in: the profile template and field updates (/pre_data/myData, /pre_data/update, /pre_data/addTag, /pre_data/updateTag).
 */
package stubserver;

class EditorRoutes {

    static void register() {
    }
}
