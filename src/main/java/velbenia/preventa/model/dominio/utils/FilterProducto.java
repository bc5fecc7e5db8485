package velbenia.preventa.model.dominio.utils;

/**
 * Product list filter: the category chosen in the tabs and the text typed in the search box.
 * ProductsViewModel passes both to the paged product and variation queries.
 */
public class FilterProducto {

    private Integer idCategory;
    private String filterName;

    public Integer getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(Integer idCategory) {
        this.idCategory = idCategory;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
