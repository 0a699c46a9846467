package abs.bpa.webservice;

/**
 * The app's REST service; Retrofit implements it in RetrofitClient.
 */
public interface ApiRestService {
}
