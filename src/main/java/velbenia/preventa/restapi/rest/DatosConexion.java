package velbenia.preventa.restapi.rest;

/** Clase que centraliza la configuracion para las peticiones REST web services con el servidor
 */
public class DatosConexion {


    /**
     * Default host, used when "host_server" has not been saved. It is not final, so assigning it
     * affects only clients built afterwards. Retrofit requires a base URL that has a path to end
     * in "/".
     */
    public static String SERVIDOR_V3 = "https://app.servidor.example";

    /**
     * Paths start with "/", so Retrofit resolves them from the host root and drops any path in the
     * base URL.
     */
    public static final String URL_LIST_INVITATIONS_USER_V3 = "/api/invitations";//por este medio traemos todos los negocios que invitaron al usuario logueado
    public static final String URL_ACEPT_INVITATION_USER_V3 = "/api/invitations/%s/accept"; //cuando se acepta la invitacion
    public static final String URL_REJECT_INVITATION_USER_V3 = "/api/invitations/%s/reject";

    public static final String URL_LOGIN_V3 = "/api/login";
    /**
     * Each %s is filled by String.format in argument order. In every "/api/business/..." path the
     * first argument is the business id.
     */
    public static final String URL_M_UPDATE_CARD_V3 = "/api/business/%s/update-card";
    public static final String URL_CHANGE_CLAVE_PROFILE_V3 = "/api/change-password";
    public static final String URL_L_PACKAGES_V3 = "/api/packages";
    public static final String URL_N_SUSCRIBE_V3 = "/api/business/%s/subscribe";
    public static final String URL_N_BUSINESS_V3 = "/api/business"; //este es el listar todos mis negocios
    public static final String URL_OM_BUSINESS_V3 = "/api/business/%s";
    public static final String URL_OM_PROFILE_V3 = "/api/profile";
    public static final String URL_CREATE_ACCOUNT_V3 = "/api/register";
    public static final String URL_LIST_BUSINESS_PROFILE_V3 = "/api/business-list";

    public static final String URL_CURRENT_SUBSCRIPTION_V3 = "/api/business/%s/current-subscription";
    public static final String URL_HISTORY_PACKAGES_V3 = "/api/business/%s/subscriptions";
    public static final String URL_CURRENT_CASH_V3 = "/api/business/%s/current-cash-register";
    public static final String URL_OPEN_CASH_V3 = "/api/business/%s/open-cash-register";
    public static final String URL_MOVIMIENTO_CASH_V3 = "/api/business/%s/cash-register-add-movement";
    public static final String URL_CLOSE_CASH_V3 = "/api/business/%s/close-cash-register";

    /**
     * Two arguments: the business id, then the location id.
     */
    public static final String URL_OME_LOCATION_V3 = "/api/business/%s/locations/%s"; //nos va servir para las tres peticiones donde envio el locationId
    public static final String URL_LN_LOCATIONS_V3 ="/api/business/%s/locations";

    /**
     * Three arguments in this order: business id, location id, product id.
     */
    public static final String URL_OME_PRODUCTO_V3 = "/api/business/%s/locations/%s/products/%s"; //aqui esta el put del producto
    public static final String URL_LN_PRODUCTO_V3 = "/api/business/%s/locations/%s/products";
    public static final String URL_E_VARIATION_V3 = "/api/business/%s/locations/%s/variations/%s"; //buscar variaciones

    public static final String URL_LN_CATEGORIA_V3 = "/api/business/%s/product-categories";
    public static final String URL_OME_CATEGORIA_V3 = "/api/business/%s/product-categories/%s";

    public static final String URL_OME_USER_V3 = "/api/business/%s/users/%s"; //los del get x del post son iguales
    public static final String URL_M_ROLV3 ="/api/business/%s/roles/%s"; //put
    public static final String URL_L_USER_V3 = "/api/business/%s/users";

    public static final String URL_OME_UNIDAD_V3 = "/api/business/%s/units/%s";
    public static final String URL_LN_UNIDAD_V3 = "/api/business/%s/units";

    public static final String URL_LN_INVITATIONS_BUSINESS_V3 = "/api/business/%s/invitations"; // get me trae todos los usuario invitados en un negocio put me sirva para cambiar de estado el estado de los invitados
    public static final String URL_OME_INVITATIONS_V3 = "/api/business/%s/invitations/%s";
    public static final String URL_PERMISIONS_BUSINESS_V3 = "/api/business/%s/permissions";
    public static final String URL_LN_ROL_V3 = "/api/business/%s/roles";
    public static final String URL_OME_PAYMENT_V3 = "/api/business/%s/payments/%s";

    public static final String URL_BUCKET_V1 = "/api/business/%s/bucket"; // este sirve cuando creo un nuevo negocio
    public static final String URL_CURRENCY_V3 = "/api/currencies"; //esta peticion me trae todas las monedas
    public static final String URL_N_PAYMENT_SELL_V3 = "/api/business/%s/sells/%s/payments";
    public static final String URL_L_CASH_V4 = "/api/business/%s/cash-register";
    public static final String URL_REPORT_CASH_V3 = "/api/business/%s/cash-register/%s/report";
    public static final String URL_O_CASH_V3 = "/api/business/%s/cash-register/%s";
    public static final String URL_L_TRANSACTION_CASH_V3 = "/api/business/%s/cash-register/%s/transactions";

    public static final String URL_LIST_PROVEEDOR_V3 = "/api/business/%s/suppliers";

    public static final String URL_BUSCAR_CONTACT_POS_V3 = "/api/business/%s/contacts";

    public static final String URL_LIST_CLIENT_V3 = "/api/business/%s/customers";

    public static final String URL_PAYMENT_CONTACT_V3 = "/api/business/%s/contacts/%s/paymets"; //PARA EL PAYTOTAL DE CTA/POR COBRAR
    public static final String URL_OME_PAYMENT_REVOCATE_V3 = "/api/business/%s/payments/%s/revocate";

    /**
     * This is the same path as URL_BUSCAR_CONTACT_POS_V3. Only the HTTP method tells the two
     * requests apart.
     */
    public static final String URL_NEW_CONTACT_V3 = "/api/business/%s/contacts"; // aqui hago el nuevo contacto y su modificaion del contacto
    public static final String URL_OME_CONTACT_V3 = "/api/business/%s/contacts/%s";

    public static final String URL_LN_DOCUMENTO_V3 = "/api/business/%s/sells";// este es el post y el get
    public static final String URL_DRAFT_TO_FINAL_DOCUMENTO_V3 = "/api/business/%s/sells/%s/final";
    public static final String URL_OM_DOCUMENTO_V3 = "/api/business/%s/sells/%s";// put
    public static final String URL_PDF_DOCUMENTO_V3 = "/api/business/%s/sells/%s/getPDF";
    /**
     * %d needs an integer argument. Passing a String makes String.format throw
     * IllegalFormatConversionException.
     */
    public static final String URL_LIST_ITEM_DOCUMENTO_V3 = "/api/business/%s/document/items/%d";
    /**
     * Same rule: the business part is %s, but the document number must be an integer for %d.
     */
    public static final String URL_BORRAR_PREFACTURA = "/api/business/%s/document/%d";
    public static final String URL_REVOCATE_DOCUMENTO_V3 = "/api/business/%s/sells/%s/revocate";

    public static final String URL_O_ROL_PERMISION_V3 = "/api/business/%s/roles/%s/permissions";
}
