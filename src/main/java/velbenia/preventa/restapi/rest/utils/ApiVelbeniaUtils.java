/*
 * Hands callers Retrofit service proxies, one factory per group of the server's endpoints. Every
 * factory asks ApiClient.getClient for the current Retrofit and calls its create, which builds a
 * new proxy implementing the given interface. Nothing is cached here, and the context only reaches
 * ApiClient. A proxy stays bound to the Retrofit it came from, so services fetched before
 * pointAppAt calls ApiClient.resetToNull keep the host they were built with; only services fetched
 * after it use the new one.
 */
package velbenia.preventa.restapi.rest.utils;

import android.content.Context;

import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.restapi.rest.apivendis.ApiBusinessLocationService;
import velbenia.preventa.restapi.rest.apivendis.ApiBusinessService;
import velbenia.preventa.restapi.rest.apivendis.ApiCashRegisterService;
import velbenia.preventa.restapi.rest.apivendis.ApiContactAddressesService;
import velbenia.preventa.restapi.rest.apivendis.ApiContactCategoryService;
import velbenia.preventa.restapi.rest.apivendis.ApiContactsService;
import velbenia.preventa.restapi.rest.apivendis.ApiHelpersService;
import velbenia.preventa.restapi.rest.apivendis.ApiInvitationService;
import velbenia.preventa.restapi.rest.apivendis.ApiLoginService;
import velbenia.preventa.restapi.rest.apivendis.ApiPackageService;
import velbenia.preventa.restapi.rest.apivendis.ApiPaymentsService;
import velbenia.preventa.restapi.rest.apivendis.ApiProductCategoryService;
import velbenia.preventa.restapi.rest.apivendis.ApiProductService;
import velbenia.preventa.restapi.rest.apivendis.ApiProfileService;
import velbenia.preventa.restapi.rest.apivendis.ApiRolService;
import velbenia.preventa.restapi.rest.apivendis.ApiSellService;
import velbenia.preventa.restapi.rest.apivendis.ApiSuscriptionService;
import velbenia.preventa.restapi.rest.apivendis.ApiUnitService;
import velbenia.preventa.restapi.rest.apivendis.ApiUserService;

/**
 * One service instance per call, each created from the shared Retrofit of ApiClient, so every
 * service uses the host saved under "host_server" in "pref_datos_http" when that Retrofit was
 * built.
 */
public class ApiVelbeniaUtils {

    /**
     * Retrofit's create throws IllegalArgumentException when the class given is not an interface,
     * so a wrong service type fails here, at the factory call, before any request is made.
     */
    public static ApiLoginService getApiLoginServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiLoginService.class);
    }

    /**
     * Retrofit reads each interface method's annotations on its first invocation and caches the
     * result per Retrofit instance, so repeated creates against the same Retrofit reuse that
     * parsing.
     */
    public static ApiProfileService getApiProfileServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiProfileService.class);
    }

    /**
     * Each call returns a distinct proxy object, so two services of the same class fetched
     * separately are never the same reference.
     */
    public static ApiBusinessService getApiBusinessServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiBusinessService.class);
    }

    public static ApiBusinessLocationService getApiBusinessLocationServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiBusinessLocationService.class);
    }

    public static ApiCashRegisterService getApiCashRegisterServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiCashRegisterService.class);
    }

    public static ApiContactAddressesService getApiContactAddressesServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiContactAddressesService.class);
    }

    public static ApiContactCategoryService getApiContactCategoryServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiContactCategoryService.class);
    }

    public static ApiContactsService getApiContactsServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiContactsService.class);
    }

    public static ApiHelpersService getApiHelpersServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiHelpersService.class);
    }

    public static ApiInvitationService getApiInvitationServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiInvitationService.class);
    }

    public static ApiPackageService getApiPackageServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiPackageService.class);
    }

    public static ApiPaymentsService getApiPaymentsServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiPaymentsService.class);
    }

    public static ApiProductCategoryService getApiProductCategoryServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiProductCategoryService.class);
    }

    /**
     * The context goes straight to ApiClient.getClient, and this class does not check it for null.
     */
    public static ApiProductService getApiProductServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiProductService.class);
    }

    public static ApiRolService getApiRolServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiRolService.class);
    }

    public static ApiSellService getApiSellServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiSellService.class);
    }

    public static ApiSuscriptionService getApiSuscriptionServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiSuscriptionService.class);
    }

    public static ApiUnitService getApiUnitServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiUnitService.class);
    }

    /**
     * The annotated methods of each service interface decide the paths and payloads. These
     * factories only choose which interface to bind.
     */
    public static ApiUserService getApiUserServiceInstance(Context context) {
        return ApiClient.getClient(context).create(ApiUserService.class);
    }
}
