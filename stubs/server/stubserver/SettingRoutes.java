/*
 * Part of the app-server stand-in: black list, push setting and chat price (/chat/*UserBlack*, /pre_data/device*, /fixPrice/*).
 */
package stubserver;

class SettingRoutes {

    static void register() {
    }
}
