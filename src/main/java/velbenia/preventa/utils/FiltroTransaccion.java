package velbenia.preventa.utils;

/**
 * Filter of the sales list, stored as JSON in the "pref_datos" preferences ("filtro_normal",
 * "filtro_pedido", "filtro_cliente") and turned into SellTask parameters by
 * ListaTransaccionesFragment.aplicarFiltro.
 * <p>
 * tipoVenta: 1 sales, 2 orders (suspended), 3 a client's sales. tipoBusquedaFecha: 0 no date
 * range, 1 today, 2 yesterday, 3 this week, 4 this month, 5 this year, 6 fechaInicial to
 * fechaFinal (yyyy-MM-dd). tipoSell: 1 invoices, 2 sale notes, other values both. estadoVenta:
 * 1 due, 2 partial, 3 paid, other values any. Ids of 0 or less and a null or -1520 location mean
 * no filter.
 */
public class FiltroTransaccion {

    private int tipoVenta;
    private int tipoBusquedaFecha;
    private String fechaInicial;
    private String fechaFinal;
    private int tipoSell;
    private int idCliente;
    private int idUsuario;
    private int estadoVenta;
    private Integer idLocation;

    public int getTipoVenta() {
        return tipoVenta;
    }

    public void setTipoVenta(int tipoVenta) {
        this.tipoVenta = tipoVenta;
    }

    public int getTipoBusquedaFecha() {
        return tipoBusquedaFecha;
    }

    public void setTipoBusquedaFecha(int tipoBusquedaFecha) {
        this.tipoBusquedaFecha = tipoBusquedaFecha;
    }

    public String getFechaInicial() {
        return fechaInicial;
    }

    public void setFechaInicial(String fechaInicial) {
        this.fechaInicial = fechaInicial;
    }

    public String getFechaFinal() {
        return fechaFinal;
    }

    public void setFechaFinal(String fechaFinal) {
        this.fechaFinal = fechaFinal;
    }

    public int getTipoSell() {
        return tipoSell;
    }

    public int getIdCliente() {
        return idCliente;
    }

    public int getIdUsuario() {
        return idUsuario;
    }

    public int getEstadoVenta() {
        return estadoVenta;
    }

    public Integer getIdLocation() {
        return idLocation;
    }
}
