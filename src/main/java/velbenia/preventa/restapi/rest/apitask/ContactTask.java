/*
 * Wraps the contacts service: customer listing (plain and paged), supplier listing, search, two
 * creation paths, get, update, delete, and a contact's payments. Each method builds a
 * Single<ResponseVelbenia> from the service instance for the Context and passes it with the
 * Callback<Data> to the inherited process, returning the Disposable that process produces. Ids are
 * Integers and are passed without conversion. Filters are boxed types or Strings forwarded as
 * given.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.CustomerRequest;
import velbenia.preventa.model.dominio.request.PaymentContactRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class ContactTask extends PadreTask {

    private static final String TAG = ContactTask.class.getCanonicalName();

    /**
     * Unpaged variant; only contactType and the boxed active flag are sent, so null values reach
     * the service as null.
     */
    public static Disposable listaClientes(Context context, Callback<Data> callback, String token, String contactType, Boolean active){
        LogUtils.i(TAG,"task listaClientes ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).listCustomers(token,contactType,active);
        return process(flowable, callback);
    }

    /**
     * Paged overload of listaClientes. page, pageSize and filter are boxed or String and forwarded
     * unchanged. Both overloads write the same start log text, so the log alone does not tell them
     * apart.
     */
    public static Disposable listaClientes(Context context, Callback<Data> callback, String token, String contactType, Boolean active, Integer page, Integer pageSize, String filter){
        LogUtils.i(TAG,"task listaClientes ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).listCustomers(token,contactType,active,page,pageSize,filter);
        return process(flowable, callback);
    }

    public static Disposable listaProveedores(Context context, Callback<Data> callback, String token, String contactType){
        LogUtils.i(TAG,"task listaProveedores ini");
        // Suppliers are listed by contactType only, without the active flag the customer listing
        // takes.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).listSuppliers(token,contactType);
        return process(flowable, callback);
    }

    public static Disposable buscarContacto(Context context, Callback<Data> callback, String token, String contact, String code){
        LogUtils.i(TAG,"task buscarContacto ini");
        // Search sends both contact and code after the token, exactly as received.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).searchContact(token,contact,code);
        return process(flowable, callback);
    }

    public static Disposable crearContacto(Context context, Callback<Data> callback, String token, Contact newContact){
        LogUtils.i(TAG,"task crearContacto ini");
        // One creation path sends a Contact model to createContact; crearCliente below sends a
        // CustomerRequest to a different endpoint.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).createContact(newContact,token);
        return process(flowable, callback);
    }

    public static Disposable crearCliente(Context context, Callback<Data> callback, String token, CustomerRequest customerRequest){
        LogUtils.i(TAG,"task crearCliente ini");
        // Customer creation, with the CustomerRequest body before the token.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).createCustomer(customerRequest,token);
        return process(flowable, callback);
    }

    public static Disposable obtenerContacto(Context context, Callback<Data> callback, String token, Integer idContact){
        LogUtils.i(TAG,"task obtenerContacto ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).getContact(token,idContact);
        return process(flowable, callback);
    }

    public static Disposable actualizarContacto(Context context, Callback<Data> callback, String token, Integer idContact,Contact contact){
        LogUtils.i(TAG,"task actualizarContacto ini");
        // Arguments are reordered for the service: body, token, then the contact id.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).updateContact(contact,token,idContact);
        return process(flowable, callback);
    }

    public static Disposable eliminarContacto(Context context, Callback<Data> callback, String token, Integer idCustomer){
        LogUtils.i(TAG,"task eliminarContacto ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).deleteContact(token,idCustomer);
        return process(flowable, callback);
    }

    public static Disposable listarPagosContacto(Context context, Callback<Data> callback, String token, Integer idCustomer){
        LogUtils.i(TAG,"task eliminarContacto ini");
        // Payments are listed per contact id, passed as an Integer.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).listPaymentsContact(token,idCustomer);
        return process(flowable, callback);
    }

    public static Disposable agegarPagoContacto(Context context, Callback<Data> callback, String token, Integer idCustomer, PaymentContactRequest paymentContact){
        LogUtils.i(TAG,"task agegarPagoContacto ini");
        // The PaymentContactRequest body goes first, then token and contact id.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactsServiceInstance(context).addPaymentContact(paymentContact, token,idCustomer);
        return process(flowable, callback);
    }
}
