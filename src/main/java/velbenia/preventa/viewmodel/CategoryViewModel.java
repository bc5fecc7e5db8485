/*
 * Exposes category data to the UI from two sources. The local repository feeds a mediated full
 * list and a paged list, both created in the constructor. Remote list, create, update and delete
 * calls go through CategoryTask, and each success lands in its own result LiveData. Every remote
 * failure, whichever operation caused it, is written to the single shared failApi, so observers
 * cannot tell from that stream which call failed.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.disposables.Disposable;

import java.util.List;

import velbenia.preventa.dao.CategoryRepository;
import velbenia.preventa.model.dominio.request.CategoriaRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.categoria.Category;
import velbenia.preventa.restapi.rest.apitask.CategoryTask;
import velbenia.preventa.restapi.rest.utils.Callback;

public class CategoryViewModel extends AndroidViewModel {
    /**
     * Created once per ViewModel from the Application, so it lives as long as the ViewModel rather
     * than any one Activity.
     */
    private CategoryRepository categoryoRepository;
    /**
     * Shared by all four remote operations; LiveData keeps its last value, so a newly attached
     * observer immediately receives the most recent error again.
     */
    private MutableLiveData<Throwable> failApi = new MutableLiveData<>();

    /**
     * The mediator lets the repository's LiveData reach the UI without observers subscribing to
     * the repository directly.
     */
    private MediatorLiveData<List<Category>> listaCategories = new MediatorLiveData<>();

    /**
     * Assigned once in the constructor; it is public, so callers read the field directly instead
     * of calling a getter.
     */
    public LiveData<PagedList<Category>> categoryList;
    private PagedList.Config pagedListConfig;

    public CategoryViewModel (Application application) {
        super(application);
        categoryoRepository = new CategoryRepository(application);
        getAllCategories();
        // With page size 50 and prefetch 150, a new page loads once scrolling comes within 150
        // items (three pages) of the loaded edge. The library's default initial load is also three
        // pages (150 items), and placeholders give the list its full size before the rows arrive.
        pagedListConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(50)
                .setPrefetchDistance(150)
                .build();

        // The repository supplies the data source factory, and build() returns LiveData that
        // produces a new PagedList whenever that source is invalidated.
        categoryList =(new LivePagedListBuilder<>(categoryoRepository.getAllCategoriesPage(), pagedListConfig))
                .build();
    }

    public LiveData<Throwable> getFailApi() {
        return failApi;
    }

    public LiveData<List<Category>> getListaCategories() {
        return listaCategories;
    }

    public void getAllCategories(){
        // Registers the repository's LiveData as a source of the mediator; each emission is
        // forwarded unchanged.
        listaCategories.addSource(categoryoRepository.getAllCategorys(), new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categoryos) {
                // postValue hands the value to the main thread on a later pass; if several posts
                // happen before it runs, only the latest is delivered.
                listaCategories.postValue(categoryos);
            }
        });
    }



    //Live data DB -----------------
    public LiveData<Category> findCategoryoByNombre(String nombre){ return categoryoRepository.findCategoryByNombre(nombre); }

    public LiveData<List<Category>> getCategoryoById(String id){ return categoryoRepository.getCategorysById(id); }

    public void insertCategoryo(Category category){ categoryoRepository.insertCategory(category); }

    public void deleteAllCategoryos(){ categoryoRepository.deleteAllCategorys(); }

    //Live data listCategoryResult
    private MutableLiveData<Data> listCategorys = new MutableLiveData<>();

    public LiveData<Data> listCategorysRes() {
        return listCategorys;
    }

    /**
     * Returns the Disposable of the request so the caller can dispose it to stop receiving
     * results, for example when the screen goes away.
     */
    public Disposable loadListCategorys(String token, String businessId, Integer idSucursal,Context context){
        return CategoryTask.listaCategorias(context, new Callback<Data>() {
            @Override
            public void returnResult(Data result) {
                // setValue is only allowed on the main thread, so this callback must be delivered
                // there.
                listCategorys.setValue(result);
            }

            @Override
            public void returnError(Throwable apiError) {
                // The error goes to the shared failApi, not to a list-specific stream.
                failApi.setValue(apiError);
            }
        }, businessId,true);
    }

    //Live data register Categoryo
    private MutableLiveData<Data> registerCategory = new MutableLiveData<>();

    public LiveData<Data> registerCategoryRes() {
        return registerCategory;
    }

    /**
     * Same pattern as the list call: success goes to registerCategory, failure goes to failApi.
     */
    public Disposable loadRegisterCategory(String token, CategoriaRequest categoriaRequest, String businessId, Context context){
        return CategoryTask.crearCategoria(context, new Callback<Data>() {
            @Override
            public void returnResult(Data result) {
                registerCategory.setValue(result);
            }

            @Override
            public void returnError(Throwable apiError) {
                failApi.setValue(apiError);
            }
        }, businessId, categoriaRequest);
    }

    //Live data update Categoryo
    private MutableLiveData<Data> updateCategory = new MutableLiveData<>();

    public LiveData<Data> updateCategoryRes() {
        return updateCategory;
    }

    /**
     * Sends idCategory together with the request body; the result goes to updateCategory, failure
     * to failApi.
     */
    public Disposable loadUpdateCategory(String token, CategoriaRequest categoriaRequest, String businessId, Integer idCategory, Context context){
        return CategoryTask.actualizarCategoria(context, new Callback<Data>() {
            @Override
            public void returnResult(Data result) {
                updateCategory.setValue(result);
            }

            @Override
            public void returnError(Throwable apiError) {
                failApi.setValue(apiError);
            }
        }, businessId, idCategory, categoriaRequest);
    }

    //Live data delete Categoryo
    private MutableLiveData<Data> deleteCategory = new MutableLiveData<>();

    public LiveData<Data> deleteCategoryRes() {
        return deleteCategory;
    }

    /**
     * Success is stored in deleteCategory; errors share failApi with the other operations.
     */
    public Disposable loadDeleteCategory(String token, String businessId, Integer idCategory, Context context){
        return CategoryTask.eliminarCategoria(context, new Callback<Data>() {
            @Override
            public void returnResult(Data result) {
                deleteCategory.setValue(result);
            }

            @Override
            public void returnError(Throwable apiError) {
                failApi.setValue(apiError);
            }
        }, businessId, idCategory);
    }
}
