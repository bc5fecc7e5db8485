/*
 * Runs one blocking sync of the app's local data from the REST API. It loads the user profile,
 * then the business, and for each remaining resource it empties a table and refills it from the
 * server, writing single values into MyPreference. The order matters: the profile step stores
 * id_business, which every later request reads back, and the location step settles id_location,
 * which the product listing reads. Several steps return failure on a non-200 code, a false status
 * or no successful page, while visit history, parametrics and the cash register steps only log
 * errors and go on. Any exception that escapes the steps still ends in success after a short
 * pause.
 */
package velbenia.preventa.restapi;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.model.dominio.response.account.Parametic;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.model.dominio.response.account.Zone;
import velbenia.preventa.model.dominio.response.caja.CashRegister;
import velbenia.preventa.model.dominio.response.caja.CashRegisterReport;
import velbenia.preventa.model.dominio.response.categoria.Category;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.response.customer.ContactCategory;
import velbenia.preventa.model.dominio.response.product.Product;
import velbenia.preventa.model.dominio.response.product.Variation;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.dominio.response.sells.SellLine;
import velbenia.preventa.model.dominio.response.sucursal.Location;
import velbenia.preventa.model.dominio.response.unidad.Unit;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.restapi.rest.apivendis.ApiBusinessLocationService;
import velbenia.preventa.restapi.rest.apivendis.ApiBusinessService;
import velbenia.preventa.restapi.rest.apivendis.ApiCashRegisterService;
import velbenia.preventa.restapi.rest.apivendis.ApiContactAddressesService;
import velbenia.preventa.restapi.rest.apivendis.ApiContactCategoryService;
import velbenia.preventa.restapi.rest.apivendis.ApiContactsService;
import velbenia.preventa.restapi.rest.apivendis.ApiProductCategoryService;
import velbenia.preventa.restapi.rest.apivendis.ApiProductService;
import velbenia.preventa.restapi.rest.apivendis.ApiProfileService;
import velbenia.preventa.restapi.rest.apivendis.ApiUnitService;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class MyWorker extends Worker {
    /**
     * Log tag passed to every LogUtils call in this worker; it holds the fully qualified class
     * name.
     */
    private String TAG = MyWorker.class.getName();
    public static final String KEY_BUSINESS_ARG = "idbusiness";
    public static final String KEY_LLAVE_ARG = "mllave";


    /**
     * WorkManager's default WorkerFactory builds workers through this exact (Context,
     * WorkerParameters) constructor, so its signature has to stay as it is.
     */
    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * WorkManager calls doWork on a background thread, which is why every Retrofit call here uses
     * the blocking execute() rather than enqueue(). The result is failure at the first fatal step
     * and success otherwise. Tables emptied before a failing step keep only the rows inserted up
     * to that point.
     */
    @NonNull
    @Override
    public Result doWork() {
        LogUtils.i(TAG,"doWork");


        try {
            // Database handle used by most inserts below; some steps call getInstance again
            // instead of using it.
            final PreVelbeniaDatabase database= PreVelbeniaDatabase.getInstance(getApplicationContext());

            Response<ResponseVelbenia> responseProfile;
            // The profile request must come first, because the id_business it may save is read
            // from preferences as soon as this block ends.
            Call<ResponseVelbenia> callProfile = null;
            //Creamos una instancia de nuestra API
            final ApiProfileService apiProfile = ApiClient.getClient(getApplicationContext()).create(ApiProfileService.class);
            try {
                //Ejecutamos el servicio
                 callProfile = apiProfile.profileCall();
                // execute() blocks until the server answers and throws on a network error; the
                // catch below turns that, a non-200 code or a false status into failure.
                responseProfile= callProfile.execute();
                //Si la respuesta es satisfactoria (200)-
                if (responseProfile.code() == 200) {
                    // The body is used without a null check, so an empty 200 body throws here and
                    // is caught as a failure.
                    ResponseVelbenia responseVelbenia = responseProfile.body();
                        //Accedemos al objeto data - user
                        if (responseVelbenia.getStatus()){
                            // With a true status, each user field is copied into its own
                            // preference key so other code can read it without parsing JSON.
                            User user = responseVelbenia.getData().getUser();
                            LogUtils.i(TAG, "User name " + user.getFirstName() + " " + user.getLastName());
                            // name_user is the plain concatenation of first and last name with no
                            // separator between them.
                            MyPreference.setValor(getApplicationContext(), "name_user", user.getFirstName() + user.getLastName());
                            MyPreference.setValor(getApplicationContext(), "first_name_user", user.getFirstName());
                            MyPreference.setValor(getApplicationContext(), "last_name_user", user.getLastName());
                            MyPreference.setValor(getApplicationContext(), "email_user", user.getEmail());
                            // user_json holds whatever User.toString() yields; the full-name keys
                            // above are stored separately.
                            MyPreference.setValor(getApplicationContext(), "user_json", user.toString());
                            MyPreference.setValor(getApplicationContext(), "role_user", user.getRole());
                            // The id is stored as a decimal string by concatenating it with an
                            // empty string.
                            MyPreference.setValor(getApplicationContext(), "id_user", ""+user.getId());

                            // custom is parsed as a JSON object string. When present, id_business
                            // is copied under two keys and id_location under one. A parse error is
                            // only logged, so the profile step still succeeds and the ids keep any
                            // values saved by an earlier run.
                            if (user.getCustom()!=null){
                                try {
                                    JSONObject json = new JSONObject(user.getCustom());
                                    LogUtils.i("MyWorker", "id business actual22 "+json.toString());
                                    if(json.has("id_business")) {
                                        MyPreference.setValor(getApplicationContext(), "id_business", json.getString("id_business"));
                                        MyPreference.setValor(getApplicationContext(), "idBusiness", json.getString("id_business"));

                                    }
                                    if(json.has("id_location")) {
                                        MyPreference.setValor(getApplicationContext(), "id_location", json.getString("id_location"));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }else{
                            return Worker.Result.failure();
                        }

                } else {
                    return Worker.Result.failure();
                }
            } catch (Exception e){
                e.printStackTrace();
                return Worker.Result.failure();
            }
            // Every later request is scoped by this business id read back from preferences. If the
            // profile had no id_business, the value comes from an earlier run.
            String idBusiness = MyPreference.getValor(getApplicationContext(), "id_business");

            Response<ResponseVelbenia> response;
            ResponseVelbenia responseVelbenia;
            Call<ResponseVelbenia> call;
            //Creamos una instancia de nuestra API
            final ApiBusinessService api = ApiClient.getClient(getApplicationContext()).create(ApiBusinessService.class);

            //Limpiamos la db
            PreVelbeniaDatabase.getInstance(getApplicationContext()).zoneDao().deleteAllZones();

            // The zone table was emptied just before this request, so a failing business call
            // leaves it empty.
            try {
                //Ejecutamos el servicio
                call = api.getBusinessCall(idBusiness);
                response = call.execute();
                //Si la respuesta es satisfactoria (200)-
                if (response.code() == 200) {
                    responseVelbenia = response.body();
                    // Status is checked for null before it is unboxed; a null status counts as
                    // false and ends the worker with failure.
                    if (responseVelbenia.getStatus()!=null&&responseVelbenia.getStatus()){
                        //Accedemos al Objeto data - business
                        Business business = responseVelbenia.getData().getBusiness();
                        // prepararBusiness runs before business_json is built from toString(), so
                        // the stored string reflects anything that call changes.
                        business.prepararBusiness();
                        LogUtils.i(TAG,"Business name "+business.getName());

                        // Zones come with the business response and are inserted one at a time; a
                        // null list leaves the zone table empty, which is not treated as an error.
                        if (responseVelbenia.getData().getZones()!=null){
                            for (Zone zone : responseVelbenia.getData().getZones()) {
                                database.zoneDao().insertZone(zone);
                            }
                        }

                        // name_business and business_json are always overwritten, while moneda and
                        // user_type are only written when the server sends them, so otherwise they
                        // keep earlier values.
                        MyPreference.setValor(getApplicationContext(), "name_business", business.getName());
                        MyPreference.setValor(getApplicationContext(), "business_json", business.toString());
                        //Asignamos el symbolo a la variable moneda
                        if (business.getCurrency()!=null&&business.getCurrency().getSymbol()!=null) {
                            MyPreference.setValor(getApplicationContext(), "moneda", business.getCurrency().getSymbol());
                        }

                        //Tipo de usuario
                        if (responseVelbenia.getData().getUserType()!=null){
                            MyPreference.setValor(getApplicationContext(), "user_type", responseVelbenia.getData().getUserType());
                        }

                    }else{
                        return Worker.Result.failure();
                    }

                } else {
                    return Worker.Result.failure();
                }
            } catch (Exception e){
                e.printStackTrace();
                return Worker.Result.failure();
            }


            Call<ResponseVelbenia> callCustomers;
            Response<ResponseVelbenia> responseCustomers;
            ResponseVelbenia responseVelbeniaCustomers;

            // A failure to clear the customer table is only logged, and the sync goes on inserting
            // new rows.
            try{
                //Limpiamos la db
                PreVelbeniaDatabase.getInstance(getApplicationContext()).clienteDao().deleteAllClientes();
            } catch (Exception e){
                e.printStackTrace();
            }
            //Creamos una instancia de nuestra API
            final ApiContactsService apiCustomers = ApiClient.getClient(getApplicationContext()).create(ApiContactsService.class);
            // The first customer request uses the three-argument form, and only the first contact
            // of its reply is inserted; the paged loop below loads the full list. A null customer
            // list throws on size() and is caught, which ends the worker with failure.
            callCustomers = apiCustomers.listCustomersCall(idBusiness,null, true);

            // Paging state shared by the customer, address and product loops and reset before
            // each. lastpage starts at 2 only so the loop can begin; the first successful page
            // replaces it with the server's value. lista_size counts successful pages, not items,
            // and errores_seguidos counts failed attempts in a row on the current page.
            int lastpage = 2;
            int current_page = 1;
            int lista_size = 0;
            int errores_seguidos = 0;

            try{

                //Ejecutamos el servicio
                responseCustomers = callCustomers.execute();
                //Si la respuesta es satisfactoria (200)-
                if (responseCustomers.code() == 200) {
                    responseVelbeniaCustomers = responseCustomers.body();
                    if (responseVelbeniaCustomers.getStatus()!=null&&responseVelbeniaCustomers.getStatus()){
                        //Accedemos al Objeto data - customers
                        List<Contact> lista = responseVelbeniaCustomers.getData().getCustomers();
                        LogUtils.i(TAG,"Lista Size "+lista.size());
                        if (lista.size()>0){
                            database.clienteDao().insertCliente(lista.get(0));

                        }

                    }else{
                        return Worker.Result.failure();
                    }

                } else {
                    return Worker.Result.failure();
                }

                //Recorremos las paginas; tras dos errores seguidos se salta la pagina actual
                while (current_page<=lastpage){
                    // Each page asks for up to 200 customers in ascending order. A thrown
                    // exception ends the whole customer step with failure instead of counting as a
                    // page error. For example, if page 1 reports a last page of 3, pages 1, 2 and
                    // 3 are fetched and lista_size ends at 3.
                    Response<ResponseVelbenia> responseCustomers2 = apiCustomers.listCustomersCall(idBusiness,null, null, 200, current_page, "asc").execute();

                    //Si la respuesta es satisfactoria (200)-
                    if (responseCustomers2.code() == 200) {
                        responseVelbeniaCustomers = responseCustomers2.body();
                        if (responseVelbeniaCustomers.getStatus()!=null&&responseVelbeniaCustomers.getStatus()){
                            List<Contact> lista = responseVelbeniaCustomers.getData().getCustomers();
                            // A page with a null list still counts as a success and still advances
                            // the page number.
                            if (lista!=null){
                                for (Contact dato : lista) {
                                    database.clienteDao().insertCliente(dato);
                                }
                            }
                            errores_seguidos = 0;
                            // lastpage is re-read from every successful page, so the loop follows
                            // the page count the server sends most recently.
                            lastpage = responseVelbeniaCustomers.getData().getLastPage();

                            current_page++;
                            lista_size++;
                        }else{
                            errores_seguidos++;
                        }
                    } else {
                        errores_seguidos++;
                    }
                    // After two consecutive failed attempts on one page, that page is skipped:
                    // current_page moves on one and lastpage stays, so failures alone end the
                    // loop after the last known page. Once a later page succeeds, the real
                    // lastpage from the server replaces that value.
                    if (errores_seguidos==2){
                        current_page=current_page+1;
                        errores_seguidos = 0;

                    }
                }


                // No successful page, for example every page failing twice, means failure, even
                // though the first request may already have inserted one contact.
                if (lista_size==0){
                    return Worker.Result.failure();
                }
            } catch (Exception e){
                e.printStackTrace();
                return Worker.Result.failure();
            }



            ResponseVelbenia responseVelbeniaAddresses;

            // As with customers, an error while clearing the address table is only logged.
            try{
                //Limpiamos la db
                PreVelbeniaDatabase.getInstance(getApplicationContext()).direccionContactoDao().deleteAllDireccionesContacto();
            } catch (Exception e){
                e.printStackTrace();
            }
            //Creamos una instancia de nuestra API
            final ApiContactAddressesService apiAddressesC = ApiClient.getClient(getApplicationContext()).create(ApiContactAddressesService.class);

            // The paging state is reset for addresses, and the skip-after-two-errors rule works as
            // in the customer loop.
            errores_seguidos = 0;
            current_page = 1;
            lastpage = 2;
            lista_size = 0;

            try{
                while (current_page<=lastpage){
                    // Up to 200 addresses per page. For example, if page 1 fails twice,
                    // current_page moves to 2, which still satisfies the default lastpage of 2. If
                    // page 2 also fails twice, current_page becomes 3 and the loop ends with
                    // lista_size 0, so the worker fails.
                    Response<ResponseVelbenia> responseAddressesC2 = apiAddressesC.listContactAddressesCall(idBusiness,current_page, 200).execute();
                    //Si la respuesta es satisfactoria (200)-
                    if (responseAddressesC2.code() == 200) {
                        responseVelbeniaAddresses = responseAddressesC2.body();
                        if (responseVelbeniaAddresses.getStatus()!=null&&responseVelbeniaAddresses.getStatus()){
                            List<ContactAddress> lista = responseVelbeniaAddresses.getData().getContactAddresses();
                            if (lista!=null){
                                // fecha_actual is rewritten with the current time, in
                                // ConfigEmizor's format, on every page that carries a list.
                                MyPreference.setValor(getApplicationContext(),"fecha_actual", ConfigEmizor.obtenerSimpleDateFormatPos().format(Calendar.getInstance().getTime()));
                                // profit is reset on each page, so on every page the first address
                                // with both coordinates overwrites last_latitude and
                                // last_longitude. The pair left at the end comes from the last
                                // page that had such an address.
                                boolean profit = true;
                                for (ContactAddress dato : lista) {
                                    // The visit date is computed by obtenerFechaVisita and set on
                                    // the entity before the insert, so the stored row carries it.
                                    dato.setFechaVisita(dato.obtenerFechaVisita());
                                    database.direccionContactoDao().insertDireccionContacto(dato);
                                    if (profit){
                                        if (dato.getLatitude()!=null&&dato.getLongitude()!=null){
                                            //Creamos la localizacion
                                            MyPreference.setValor(getApplicationContext(), "last_latitude", ""+dato.getLatitude());
                                            MyPreference.setValor(getApplicationContext(), "last_longitude", ""+dato.getLongitude());
                                            profit = false;
                                        }

                                    }
                                }
                            }
                            // Reaching this point with a null list still counts as a success for
                            // the page count and the failure check below.
                            errores_seguidos = 0;
                            lastpage = responseVelbeniaAddresses.getData().getLastPage();

                            current_page++;
                            lista_size++;
                        }else{
                            errores_seguidos++;
                        }

                    } else {
                        errores_seguidos++;
                    }

                    if (errores_seguidos==2){
                        current_page=current_page+1;
                        errores_seguidos = 0;

                    }
                }

                // Same rule as for customers: zero successful address pages end the worker with
                // failure.
                if (lista_size==0){
                    return Worker.Result.failure();
                }
            } catch (Exception e){
                e.printStackTrace();
                return Worker.Result.failure();
            }


            //cargamos los historicos de visitas del vendedor
            PreVelbeniaDatabase.getInstance(getApplicationContext()).historyScheduleDateDao().deleteAllHistoryScheduledDates();

            //Creamos una instancia de nuestra API
            final ApiContactAddressesService apiAddresses = ApiClient.getClient(getApplicationContext()).create(ApiContactAddressesService.class);
            // Visit history is requested up to today's date, formatted yyyy-MM-dd with ASCII
            // digits.
            Call<ResponseVelbenia> callAddresses = apiAddresses.getHistoricContactAddressCall(idBusiness,null,null, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            //Ejecutamos el servicio
            Response<ResponseVelbenia> responseAddresses;
            // The visit-history table was emptied before this request, and any error here is only
            // logged, so the sync goes on with an empty history.
            ResponseVelbenia responseVelbeniaAddresses2;
            try {
                responseAddresses = callAddresses.execute();
                //Si la respuesta es satisfactoria (200)-
                if (responseAddresses.code() == 200) {
                    responseVelbeniaAddresses2 = responseAddresses.body();

                    // Here the status is unboxed without a null check, so a null status throws and
                    // lands in the catch below like any other error.
                    if (responseVelbeniaAddresses2.getStatus() && responseVelbeniaAddresses2.getData().getHistoryScheduledDates()!=null){

                        LogUtils.i(TAG, "Visitas "+responseVelbeniaAddresses2.getData().getHistoryScheduledDates().toString());


                        // Each history entry is inserted on its own; a status of false or a null
                        // list inserts nothing and does not fail the worker.
                        for (HistoryScheduledDate datos: responseVelbeniaAddresses2.getData().getHistoryScheduledDates()) {
                            PreVelbeniaDatabase.getInstance(getApplicationContext()).historyScheduleDateDao().insertHistoryScheduledDate(datos);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Limpiamos la db
            PreVelbeniaDatabase.getInstance(getApplicationContext()).parameticDao().deleteAllParametics();

            //Creamos una instancia de nuestra API
            final ApiContactAddressesService apiParametics = ApiClient.getClient(getApplicationContext()).create(ApiContactAddressesService.class);
            // The parametric table was cleared just before this call, which only asks for the
            // check-in-options group. Errors are logged and the sync goes on.
            Call<ResponseVelbenia> callParametics = apiParametics.getParametricsCall(idBusiness, "check-in-options");

            try{
                //Ejecutamos el servicio
                Response<ResponseVelbenia> responseParametics = callParametics.execute();
                //Si la respuesta es satisfactoria (200)-
                if (responseParametics.code() == 200) {
                    ResponseVelbenia responseVelbeniaParametics = responseParametics.body();
                    if (responseVelbeniaParametics.getStatus()&&responseVelbeniaParametics.getData().getParametics()!=null){
                        LogUtils.i(TAG,"ParameticsCheckin "+responseVelbeniaParametics.getData().getParametics().toString());
                        List<Parametic> lista = responseVelbeniaParametics.getData().getParametics();
                        for (Parametic parametic: lista) {

                            // Only entries without a code are stored in the parametic table. Coded
                            // entries map their id into a preference named after one of four
                            // codes, and any other code is dropped. For example, code "sale" with
                            // id 7 stores "7" under id_sale.
                            if (parametic.getCode()==null){
                                PreVelbeniaDatabase.getInstance(getApplicationContext()).parameticDao().insertParametic(parametic);
                            }
                            else{
                                if (parametic.getCode().equals("end_route")){
                                    MyPreference.setValor(getApplicationContext(),"id_end_route",parametic.getId().toString());
                                }
                                if (parametic.getCode().equals("start_route")){
                                    MyPreference.setValor(getApplicationContext(),"id_start_route",parametic.getId().toString());
                                }
                                if (parametic.getCode().equals("sale")){
                                    MyPreference.setValor(getApplicationContext(),"id_sale",parametic.getId().toString());
                                }
                                if (parametic.getCode().equals("collect")){
                                    MyPreference.setValor(getApplicationContext(),"id_collect",parametic.getId().toString());

                                }
                            }

                        }
                    }

                }
            } catch (Exception e){
                e.printStackTrace();
            }



            Call<ResponseVelbenia> callLocations;
            Response<ResponseVelbenia> responseLocations;
            ResponseVelbenia responseVelbeniaLocations;

            //Creamos una instancia de nuestra API
            final ApiBusinessLocationService apiBLocation = ApiClient.getClient(getApplicationContext()).create(ApiBusinessLocationService.class);
            // The location listing decides which branch later steps use, so every failure path
            // here returns failure.
            callLocations = apiBLocation.listLocationsCall(idBusiness);

            try{

                //Ejecutamos el servicio
                responseLocations = callLocations.execute();
                //Si la respuesta es satisfactoria (200)-
                if (responseLocations.code() == 200) {
                    // The stored id_location is parsed as an int, with "-12" used when none is
                    // stored. A non-numeric stored value throws and is caught as a failure.
                    int id_location = Integer.valueOf(MyPreference.getValor(getApplicationContext(), "id_location")!=null?MyPreference.getValor(getApplicationContext(), "id_location"):"-12");
                    responseVelbeniaLocations = responseLocations.body();
                    LogUtils.i(TAG,"miventdis locations "+responseVelbeniaLocations);

                    if (responseVelbeniaLocations.getStatus()){
                        //Accedemos al Objeto data - locations
                        if (responseVelbeniaLocations.getData().getLocations()!=null&&responseVelbeniaLocations.getData().getLocations().size()>0){
                            Location primeraLocation = null;
                            boolean se_encontro_location = false;
                            // Every location is inserted. primeraLocation takes the first one in
                            // the list and is replaced by each later one named exactly "Casa
                            // Matriz", so the last such match wins. For example, [A, Casa Matriz,
                            // B] chooses Casa Matriz.
                            for (Location datos: responseVelbeniaLocations.getData().getLocations()) {
                                if (primeraLocation==null||datos.getName().equals("Casa Matriz")){
                                    primeraLocation = datos;
                                }
                                database.sucursalDao().insertSucursal(datos);
                                //Se guarda la location basado por el id que venga

                                if (id_location==datos.getId()){
                                    // The location whose id matches the stored one is written to
                                    // the three location preferences, and id_location is stored
                                    // back unchanged.
                                    se_encontro_location = true;
                                    LogUtils.i(TAG,"location "+datos.getName());
                                    MyPreference.setValor(getApplicationContext(), "location_json", datos.toString());
                                    MyPreference.setValor(getApplicationContext(), "id_location", id_location+"");
                                    MyPreference.setValor(getApplicationContext(), "name_location", datos.getName());

                                }
                            }

                            //Si no se encontro se va la primera ubicacion
                            if (!se_encontro_location){
                                // When no id matches, including the fallback value, the chosen
                                // location replaces the preferences. id_location then changes
                                // before the product step reads it.
                                MyPreference.setValor(getApplicationContext(), "location_json", primeraLocation.toString());
                                MyPreference.setValor(getApplicationContext(), "id_location", primeraLocation.getId()+"");
                                MyPreference.setValor(getApplicationContext(), "name_location", primeraLocation.getName());
                            }

                        }else{
                            return Worker.Result.failure();
                        }





                    }else{
                        return Worker.Result.failure();
                    }

                } else {
                    return Worker.Result.failure();
                }
            } catch (Exception e){
                e.printStackTrace();
                return Worker.Result.failure();
            }




            // Units follow a mixed rule: a non-200 code or false status fails the worker, but a
            // thrown exception is only logged and the sync continues.
            database.unitDao().deleteAllUnits();

            Call<ResponseVelbenia> callUnits;
            Response<ResponseVelbenia> responseUnits;
            ResponseVelbenia responseVelbeniaUnits;

            //Creamos una instancia de nuestra API
            final ApiUnitService apiUnits = ApiClient.getClient(getApplicationContext()).create(ApiUnitService.class);
            callUnits = apiUnits.listUnitsCall(idBusiness, false);

            try{

                //Ejecutamos el servicio
                responseUnits = callUnits.execute();
                //Si la respuesta es satisfactoria (200)-
                if (responseUnits.code() == 200) {
                    responseVelbeniaUnits = responseUnits.body();
                    if (responseVelbeniaUnits.getStatus()){
                        //Accedemos al Objeto data - units
                        if (responseVelbeniaUnits.getData().getUnits()!=null){
                            LogUtils.i(TAG,"Units "+responseVelbeniaUnits.getData().getUnits().toString());
                            List<Unit> lista = responseVelbeniaUnits.getData().getUnits();
                            // Units are inserted one by one; a null list inserts nothing and still
                            // lets the sync go on.
                            for (Unit unit: lista) {
                                database.unitDao().insertUnit(unit);
                            }
                        }





                    }else{
                        return Worker.Result.failure();
                    }

                } else {
                    return Worker.Result.failure();
                }
            } catch (Exception e){
                e.printStackTrace();
            }


            Call<ResponseVelbenia> callCategories;
            Response<ResponseVelbenia> responseCategories;
            ResponseVelbenia responseVelbeniaCategories;

            // Product categories use the same rule as units: a bad code or status fails, and an
            // exception is logged and skipped.
            database.categoryDao().deleteAllCategories();


            //Creamos una instancia de nuestra API
            final ApiProductCategoryService apiCategories = ApiClient.getClient(getApplicationContext()).create(ApiProductCategoryService.class);
            callCategories = apiCategories.listProductCategoriesCall(idBusiness, true);

            try{

                //Ejecutamos el servicio
                responseCategories = callCategories.execute();
                //Si la respuesta es satisfactoria (200)-
                if (responseCategories.code() == 200) {
                    responseVelbeniaCategories = responseCategories.body();
                    if (responseVelbeniaCategories.getStatus()){
                        //Accedemos al Objeto data - categories
                        if (responseVelbeniaCategories.getData().getCategories()!=null){
                            LogUtils.i(TAG,"Units "+responseVelbeniaCategories.getData().getCategories().toString());
                            List<Category> lista = responseVelbeniaCategories.getData().getCategories();
                            for (Category category: lista) {
                                database.categoryDao().insertCategory(category);
                            }
                        }





                    }else{
                        return Worker.Result.failure();
                    }

                } else {
                    return Worker.Result.failure();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            // Contact categories are stricter: every error, including an exception, returns
            // failure. The list is read from getBusinessTypes.
            database.contactCategoryDao().deleteAllContactCategories();

            Call<ResponseVelbenia> callContactCategory;
            Response<ResponseVelbenia> responseContactCategory;
            ResponseVelbenia responseVelbeniaContactCategory;

            //Creamos una instancia de nuestra API
            final ApiContactCategoryService apiContactCategory = ApiClient.getClient(getApplicationContext()).create(ApiContactCategoryService.class);
            callContactCategory = apiContactCategory.listContactCategoryCall(idBusiness);

            try{

                //Ejecutamos el servicio
                responseContactCategory = callContactCategory.execute();
                //Si la respuesta es satisfactoria (200)-
                if (responseContactCategory.code() == 200) {
                    responseVelbeniaContactCategory = responseContactCategory.body();
                    if (responseVelbeniaContactCategory.getStatus()){
                        //Accedemos al Objeto data - business types
                        if (responseVelbeniaContactCategory.getData().getBusinessTypes()!=null){
                            LogUtils.i(TAG,"Units "+responseVelbeniaContactCategory.getData().getBusinessTypes().toString());
                            List<ContactCategory> lista = responseVelbeniaContactCategory.getData().getBusinessTypes();
                            for (ContactCategory contactCategory: lista) {
                                database.contactCategoryDao().insertContactCategory(contactCategory);
                            }
                        }





                    }else{
                        return Worker.Result.failure();
                    }

                } else {
                    return Worker.Result.failure();
                }
            } catch (Exception e){
                e.printStackTrace();
                return Worker.Result.failure();
            }



            // The product table is cleared before paging; a thrown exception in the loop below is
            // only logged, so the pages already loaded are kept.
            database.productoDao().deleteAllProductos();

            final ApiProductService apiProductos = ApiClient.getClient(getApplicationContext()).create(ApiProductService.class);
            // id_location is read again here, after the location step, so the location chosen
            // there scopes the product listing. If no id is stored, "-12" is sent as is.
            String id_location = MyPreference.getValor(getApplicationContext(), "id_location")!=null?MyPreference.getValor(getApplicationContext(), "id_location"):"-12";

            lastpage = 2;
            current_page = 1;
            lista_size = 0;
            errores_seguidos = 0;
            try{
                while (current_page<=lastpage){
                    // Up to 50 products per page for the chosen location. The
                    // skip-after-two-errors rule is the same as for customers, and zero successful
                    // pages return failure.
                    Response<ResponseVelbenia> responseProductos2 = apiProductos.listProductsCall(idBusiness,id_location, 50, current_page, "asc").execute();

                    //Si la respuesta es satisfactoria (200)-
                    if (responseProductos2.code() == 200) {
                        responseVelbenia = responseProductos2.body();
                        if (responseVelbenia.getStatus()!=null&&responseVelbenia.getStatus()){
                            List<Product> lista = responseVelbenia.getData().getProducts();
                            if (lista!=null){
                                for (Product dato : lista) {
                                    database.productoDao().insertProducto(dato);

                                    //Insertamos las variaciones
                                    List<Variation> listaVariation = dato.getVariations();
                                    for (Variation variation: listaVariation) {
                                        if (dato.getType().equals("single")){
                                            variation.setNameView(dato.getName());
                                        }else{
                                            variation.setNameView(dato.getName()+" "+variation.getName());
                                        }
                                        variation.setEnableStock(dato.getEnableStock());
                                        database.variacionDao().insertVariacion(variation);

                                    }

                                }
                            }
                            errores_seguidos = 0;
                            lastpage = responseVelbenia.getData().getLastPage();

                            current_page++;
                            lista_size++;
                        }else{
                            errores_seguidos++;
                        }
                    } else {
                        errores_seguidos++;
                    }
                    if (errores_seguidos==2){
                        current_page=current_page+1;
                        errores_seguidos = 0;

                    }
                }

                if (lista_size==0){
                    return Worker.Result.failure();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            // These three tables are cleared before the current cash register is fetched. None of
            // the steps from here on can fail the worker.
            database.cashRegisterDao().deleteAllCashRegisters();
            database.cashRegisterReportDao().deleteAllCashRegisterReports();
            database.sellDao().deleteAllSellsSync();

            //Creamos una instancia de nuestra API
            final ApiCashRegisterService api9 = ApiClient.getClient(getApplicationContext()).create(ApiCashRegisterService.class);
            // With a true status, estado_caja becomes "abierto", the register id is stored and the
            // row is inserted. A non-200 code or false status leaves estado_caja unchanged; only
            // an exception sets it to "cerrado".
            Call<ResponseVelbenia> call9 = api9.getCurrentCashRegisterCall(idBusiness);
            Response<ResponseVelbenia> response9;
            ResponseVelbenia responseVelbenia9;
            CashRegister caja = null;
            try {
                //Ejecutamos el servicio
                response9 = call9.execute();
                //Si la respuesta es satisfactoria (200)-
                if (response9.code() == 200) {
                    responseVelbenia9 = response9.body();
                    if (responseVelbenia9.getStatus()){
                        caja = responseVelbenia9.getData().getCashRegister();

                        MyPreference.setValor(getApplicationContext(), "estado_caja", "abierto");
                        MyPreference.setValor(getApplicationContext(), "cash_register_id", ""+caja.getId());

                        PreVelbeniaDatabase.getInstance(getApplicationContext()).cashRegisterDao().insertCashRegister(caja);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                MyPreference.setValor(getApplicationContext(), "estado_caja", "cerrado");
            }
            // The report is fetched only when a register was read, and it is linked to that
            // register with setIdCashRegister before it is stored.
            if (caja!=null){
                Call<ResponseVelbenia> call10 = api9.getReportCashRegistersCall(idBusiness, ""+caja.getId());
                Response<ResponseVelbenia> response10;
                ResponseVelbenia responseVelbenia10;
                try {
                    //Ejecutamos el servicio
                    response10 = call10.execute();
                    //Si la respuesta es satisfactoria (200)-
                    if (response10.code() == 200) {
                        responseVelbenia10 = response10.body();
                        if (responseVelbenia10.getStatus()){
                            CashRegisterReport report = responseVelbenia10.getData().getCashRegisterReport();
                            report.setIdCashRegister(caja.getId());


                            // Sells are read through this DAO after the sell table was cleared
                            // above.
                            List<Sell> listaSells = PreVelbeniaDatabase.getInstance(getApplicationContext()).sellDao().getAllSellsSync();

                            // totalReal starts at the report's total cash, or 0 if that is null.
                            // Each sell's final total is added and the sum is rounded to 2
                            // decimals with HALF_EVEN after each addition. For example, 100 plus
                            // 12.5 plus 7.25 gives 112.50 and then 119.75, which is stored back as
                            // a double.
                            BigDecimal totalReal = new BigDecimal(0);
                            if (report.getTotalCash() != null){
                                totalReal = new BigDecimal(report.getTotalCash());
                            }

                            for (Sell sell : listaSells) {
                                totalReal = totalReal.add(new BigDecimal(sell.getFinalTotal())).setScale(2, RoundingMode.HALF_EVEN);
                                //Actualizamos el stock de las variaciones de la venta
                                SystemClock.sleep(100);

                                // Each sell line passes its variation id and its quantity,
                                // converted with longValue(), to actualizarStock. The 100 ms
                                // pauses add up: 10 sells with 3 lines each spend about 4 seconds
                                // asleep.
                                for (SellLine linea : sell.getSellLines()) {
                                    PreVelbeniaDatabase.getInstance(getApplicationContext()).variacionDao().actualizarStock(linea.getVariationId(),linea.getQuantity().longValue());
                                    SystemClock.sleep(100);
                                }
                            }
                            report.setTotalCash(totalReal.doubleValue());

                            // The report with the adjusted total is inserted; any error in this
                            // block is only logged.
                            PreVelbeniaDatabase.getInstance(getApplicationContext()).cashRegisterReportDao().insertCashRegisterReport(report);
                            SystemClock.sleep(100);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }catch (Exception e){
            // Exceptions that escape the inner blocks end up here and are only printed, so the
            // method still returns success below.
            e.printStackTrace();
        }
        // A fixed 1111 ms pause runs before success, including after an exception caught by the
        // outer block.
        SystemClock.sleep(1111);
        return Worker.Result.success();
    }
}
