/*
 * Part of the app-server stand-in: home cards, search, cart and city/job data (/index/list, /cart/*, /pre_data/cityAndJobs).
 */
package stubserver;

class HomeRoutes {

    static void register() {
    }
}
