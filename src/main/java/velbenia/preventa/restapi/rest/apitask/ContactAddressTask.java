/*
 * Wraps the contact-address service, covering addresses per customer, scheduled dates per address,
 * representatives per scheduled date, visit registration and history, and upcoming scheduled
 * dates. Each method gets the service for the Context, builds a Single<ResponseVelbenia>, and
 * hands it with the Callback<Data> to the inherited process, returning the Disposable that process
 * gives back. Three kinds of Integer id appear: customer, address and schedule-date id. Some
 * methods pass the Integer directly. Others turn it into text by string concatenation first, so
 * what each parameter means depends on the method, not on its type.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.contact.RepresentativeRequest;
import velbenia.preventa.model.dominio.request.contact.ScheduleDateRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class ContactAddressTask extends PadreTask {

    private static final String TAG = ContactAddressTask.class.getCanonicalName();

    /**
     * Addresses are listed per customer; the Integer id goes to the service without conversion.
     */
    public static Disposable listaContactAddress(Context context, Callback<Data> callback, String token, Integer idCustomer){
        LogUtils.i(TAG,"task listaContactAddress ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).listContactAddresses(token,idCustomer);
        return process(flowable, callback);
    }

    public static Disposable crearContactAddress(Context context, Callback<Data> callback, String token,Integer idCustomer, ContactAddress newCustomerAddress){
        LogUtils.i(TAG,"task crearContactAddress ini");
        // Creates an address under idCustomer; the ContactAddress body comes first, then token and
        // customer id.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).createContactAddresses(newCustomerAddress,token,idCustomer);
        return process(flowable, callback);
    }

    public static Disposable obtenerContactAddress(Context context, Callback<Data> callback, String token, Integer idCustomerAddress){
        LogUtils.i(TAG,"task obtenerContactAddress ini");
        // Concatenation turns the Integer into its decimal text, e.g. 15 becomes "15"; a null id
        // yields the text "null" instead of an exception.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).obtenerContactAddress(token,""+idCustomerAddress);
        return process(flowable, callback);
    }

    public static Disposable actualizarContactAddress(Context context, Callback<Data> callback, String token, Integer idCustomerAddress,ContactAddress newCustomerAddress){
        LogUtils.i(TAG,"task actualizarContactAddress ini");
        // Update sends the body first, then the token and the address id as text.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).updateContactAddress(newCustomerAddress,token,""+idCustomerAddress);
        return process(flowable, callback);
    }

    public static Disposable eliminarContactAddress(Context context, Callback<Data> callback, String token, Integer idCustomerAddress){
        LogUtils.i(TAG,"task eliminarContactAddress ini");
        // Delete uses the same Integer-to-text conversion as the get and update calls.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).deleteContactAddress(token,""+idCustomerAddress);
        return process(flowable, callback);
    }

    public static Disposable listaScheduledDate(Context context, Callback<Data> callback, String token, Integer idCustomerAddress){
        LogUtils.i(TAG,"task listaScheduledDate ini");
        // Scheduled dates are listed per address; this id stays an Integer.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).listScheduledDates(token,idCustomerAddress);
        return process(flowable, callback);
    }

    public static Disposable crearScheduledDate(Context context, Callback<Data> callback, String token,Integer idCustomerAddress, ScheduleDateRequest scheduleDateRequest){
        LogUtils.i(TAG,"task crearScheduledDate ini");
        // Logs the whole request through its string form before the call is built.
        LogUtils.i(TAG,"task crearScheduledDate "+scheduleDateRequest);
        // Creation keeps the address id as an Integer, whereas update and delete of a schedule
        // take a schedule-date id as text.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).createScheduledDate(scheduleDateRequest,token,idCustomerAddress);
        return process(flowable, callback);
    }

    public static Disposable actualizarScheduledDate(Context context, Callback<Data> callback, String token, Integer idScheduleDate,ScheduleDateRequest scheduleDateRequest){
        LogUtils.i(TAG,"task actualizarContactAddress ini");
        // The id here is a schedule-date id, not an address id, converted to text by
        // concatenation.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).updateScheduledDate(scheduleDateRequest,token,""+idScheduleDate);
        return process(flowable, callback);
    }

    public static Disposable eliminarScheduledDate(Context context, Callback<Data> callback, String token, Integer idScheduleDate){
        LogUtils.i(TAG,"task eliminarScheduledDate ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).deleteScheduledDate(token,""+idScheduleDate);
        return process(flowable, callback);
    }

    public static Disposable listaRepresentantes(Context context, Callback<Data> callback, String token, Integer idScheduleDate){
        LogUtils.i(TAG,"task listaRepresentantes ini");
        // Representatives are keyed by schedule-date id, not by address or customer.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).listRepresentatives(token,""+idScheduleDate);
        return process(flowable, callback);
    }

    public static Disposable asignarRepresentantes(Context context, Callback<Data> callback, String token, Integer idScheduleDate,RepresentativeRequest representativeRequest){
        LogUtils.i(TAG,"task asignarRepresentantes ini");
        // Assignment sends the RepresentativeRequest body first, then token and the schedule-date
        // id as text.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).asignRepresentatives(representativeRequest,token,""+idScheduleDate);
        return process(flowable, callback);
    }

    public static Disposable registrarVisita(Context context, Callback<Data> callback, String token, Integer idCustomerAddress,HistoryScheduledDate historyScheduledDate){
        // The visit payload appears in the start log line through its string form.
        LogUtils.i(TAG,"task registrarVisita ini "+historyScheduledDate);
        // Visit is recorded against the address id; body first, then token and id.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).registerVisitContactAddress(historyScheduledDate,token,""+idCustomerAddress);
        return process(flowable, callback);
    }

    public static Disposable listaHistorialVisitas(Context context, Callback<Data> callback, String token, String status,Integer idCustomerAddress,String ids){
        LogUtils.i(TAG,"task listaHistorialVisitas ini");
        // status and ids are forwarded as given; only idCustomerAddress is converted, so a null
        // address id becomes "null" while null status or ids stay null.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).getHistoricContactAddress(token,status,""+idCustomerAddress,ids);
        return process(flowable, callback);
    }

    public static Disposable listSgteVisitaProgramadas(Context context, Callback<Data> callback, String token, Integer idCustomerAddress){
        LogUtils.i(TAG,"task listSgteVisitaProgramadas ini");
        // Upcoming scheduled dates are requested per address id, converted to text like the other
        // address calls.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactAddressesServiceInstance(context).listNextScheduledDates(token,""+idCustomerAddress);
        return process(flowable, callback);
    }
}
