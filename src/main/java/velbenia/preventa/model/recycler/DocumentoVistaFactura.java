/*
 * Turns one Sell response into a flat row of display strings: formatted amounts, date parts, a
 * document type, a status label and a debt text, all chosen from the sale's flags and payment
 * status. The Sell constructor does all of this work once. After that, the getters and setters
 * only carry the values. Equality and hashing use only the document id, so two rows built from the
 * same sale compare equal in collections. toString renders the whole row as JSON.
 */
package velbenia.preventa.model.recycler;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.utils.ConfigEmizor;

public class DocumentoVistaFactura implements Serializable {
    /**
     * The Sell constructor always sets this to 0; no other view type is chosen in this class.
     */
    private int tipoVista;

    private String nombreClienteFactura;
    private String razonSocialClienteFactura;
    private String nitClienteFactura;
    /**
     * Holds the final total, formatted; the constructor appends a trailing "/" when deudaFactura
     * is non-empty.
     */
    private String importeNetoFactura;
    private String estadoFactura;
    private String numeroDocumentoFactura;
    /**
     * Holds the transaction date as day, the locale's short month name and a literal dot, from the
     * pattern "dd MMM.".
     */
    private String fechaGrupo;
    private String montoGrupo;
    private String cantidadGrupo;
    private String nombreSucursal;
    private Integer idSucursal;
    private String totalVentas;
    private String totalPorCobrar;
    /**
     * Empty when no debt applies; otherwise the currency from ConfigEmizor.MONEDA, a space and the
     * formatted amount.
     */
    private String deudaFactura;
    private String idDocumento;
    /**
     * Never set by the constructor, so it stays 0 unless a caller sets it.
     */
    private int color;
    /**
     * Despite the name, dueDate holds the transaction's hour and minute, and dueDate2 holds its
     * year-month-day; neither is a separate due date.
     */
    private String dueDate;
    private String dueDate2;
    private String estadoDueDate;
    private String tipoDocumento;
    private String datosProductos;
    private String invoiceBalanceFactura;
    private String nombreUsuario;

    /**
     * Leaves every reference field null and every int field 0.
     */
    public DocumentoVistaFactura() {
    }

    /**
     * When the context is null, the constructor returns with every field unset, because the status
     * labels are read from string resources. The sell argument and its id must be non-null, or the
     * id line throws.
     */
    public DocumentoVistaFactura(Sell sell, Context mCtx) {
        if (mCtx == null) {
            return;
        }

        // Groups digits in threes and keeps at most two decimals, dropping trailing zeros. Only
        // the decimal separator is forced to '.', and grouping still follows the default locale;
        // in English, 1234.5 gives "1,234.5" and 1000.00 gives "1,000".
        DecimalFormat df = new DecimalFormat("###,###,###,###,##0.##");
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(otherSymbols);

        this.setIdDocumento(sell.getId().toString());


        // The balance is set only when a total debt is present; otherwise it stays null.
        if (sell.getTotalDebt() != null) {
            this.setInvoiceBalanceFactura(df.format(Double.valueOf(sell.getTotalDebt().doubleValue())));
        }
        // Both name fields start as the contact name; a suspended sale later overwrites them with
        // the notes appended.
        this.setNombreClienteFactura(sell.getContactName());
        this.setRazonSocialClienteFactura(sell.getContactName());

        this.setNumeroDocumentoFactura("#" + sell.getInvoiceNo());
        this.setNombreSucursal(sell.getBusinessLocation());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM.", Locale.getDefault());
        // The transaction date string must match "yyyy-MM-dd hh:mm" to parse; the other three
        // patterns only reformat the parsed Date.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.getDefault());
        SimpleDateFormat hour_format = new SimpleDateFormat("hh:mm", Locale.getDefault());
        SimpleDateFormat yyy_format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        this.setDatosProductos(sell.getSellLinesDetails());

        this.setTipoVista(0);
        // A date that is null or fails to parse leaves dueDate, dueDate2 and fechaGrupo null; the
        // exception is only printed, so the row is still built.
        try {
            Date fecha_emision = dateFormat2.parse(sell.getTransactionDate());
            this.setDueDate(hour_format.format(fecha_emision));
            this.setDueDate2(yyy_format.format(fecha_emision));
            this.setFechaGrupo(dateFormat.format(fecha_emision));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar date = Calendar.getInstance();
        date.getTime();

        this.setEstadoDueDate(sell.getPaymentStatus());

        // Type precedence: suspended gives "pedido" before sell-note gives "nota", and anything
        // else is "factura". A revoked sale can later override this with "anulada", but only
        // inside the status block below.
        if (sell.getIsSuspend() != null && sell.getIsSuspend() == 1) {
            this.setTipoDocumento("pedido");
        } else {
            if (sell.getIsSellNote() != null && sell.getIsSellNote() == 1) {
                this.setTipoDocumento("nota");
            } else {
                this.setTipoDocumento("factura");
            }
        }
        // Debt starts empty, so a row whose payment status matches no case ends with no debt text.
        this.setDeudaFactura("");
        // The status label, debt, suspended and revoked overrides, and net amount are all set only
        // when getStatus() is non-null. Otherwise estadoFactura and importeNetoFactura stay null.
        // The switch itself reads the payment status, not the status.
        if (sell.getStatus() != null) {
            // A null payment status becomes the empty string, because a switch on a null String
            // throws NullPointerException; the empty string falls to the default label.
            switch (sell.getPaymentStatus() == null ? "" : sell.getPaymentStatus()){
                case "partial":
                    this.setEstadoFactura(mCtx.getString(R.string.texto_por_cobrar_trans));
                    // A partial payment shows the remaining total debt, while "due" below shows
                    // the whole final total as owed.
                    this.setDeudaFactura(ConfigEmizor.MONEDA + " " + df.format(sell.getTotalDebt()));
                    break;
                case "due":
                    this.setEstadoFactura(mCtx.getString(R.string.texto_por_cobrar_trans));
                    this.setDeudaFactura(ConfigEmizor.MONEDA + " " + df.format(Double.valueOf(sell.getFinalTotal())));
                    break;
                case "paid":
                    this.setEstadoFactura(mCtx.getString(R.string.texto_vista_de_pagado));
                    this.setDeudaFactura("");
                    break;
                default:
                    this.setEstadoFactura(mCtx.getString(R.string.texto_sin_estado));
                    break;
            }
            // A suspended order shows no status label. Its additional notes follow the contact
            // name after a line break in both name fields.
            if (sell.getIsSuspend() != null) {
                if (sell.getIsSuspend() == 1) {
                    this.setEstadoFactura("");
                    this.setNombreClienteFactura(sell.getContactName() + " \n" + mCtx.getString(R.string.texto_nota) + ": " + sell.getAdditionalNotes());
                    this.setRazonSocialClienteFactura(sell.getContactName() + " \n" + mCtx.getString(R.string.texto_nota) + ": " + sell.getAdditionalNotes());
                }
            }
            // The revoked check runs last, so its label and "anulada" type win over both the
            // payment-status label and the suspended blank.
            if (sell.getIsRevocate() != null) {
                if (sell.getIsRevocate() == 1) {
                    this.setEstadoFactura(mCtx.getString(R.string.texto_anulada));
                    this.setTipoDocumento("anulada");
                }
            }

            // A trailing "/" marks that an outstanding debt follows the net amount
            if (this.getDeudaFactura() != null && this.getDeudaFactura().length() > 0) {
                // Example: a "due" sale with final total 150 gets debt "MONEDA 150", written with
                // the ConfigEmizor.MONEDA value, and net amount "150/". A "paid" sale gets just
                // "150".
                this.setImporteNetoFactura(df.format(Double.valueOf(sell.getFinalTotal())) + "/");
            } else {
                this.setImporteNetoFactura(df.format(Double.valueOf(sell.getFinalTotal())));
            }
        }

    }

    public String getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    public String getNombreClienteFactura() {
        return nombreClienteFactura;
    }

    public void setNombreClienteFactura(String nombreClienteFactura) {
        this.nombreClienteFactura = nombreClienteFactura;
    }

    public String getNumeroDocumentoFactura() {
        return numeroDocumentoFactura;
    }

    public void setNumeroDocumentoFactura(String numeroDocumentoFactura) {
        this.numeroDocumentoFactura = numeroDocumentoFactura;
    }

    public String getRazonSocialClienteFactura() {
        return razonSocialClienteFactura;
    }

    public void setRazonSocialClienteFactura(String razonSocialClienteFactura) {
        this.razonSocialClienteFactura = razonSocialClienteFactura;
    }

    public String getNitClienteFactura() {
        return nitClienteFactura;
    }

    public void setNitClienteFactura(String nitClienteFactura) {
        this.nitClienteFactura = nitClienteFactura;
    }

    public String getImporteNetoFactura() {
        return importeNetoFactura;
    }

    public void setImporteNetoFactura(String importeNetoFactura) {
        this.importeNetoFactura = importeNetoFactura;
    }

    public String getInvoiceBalanceFactura() {
        return invoiceBalanceFactura;
    }

    public void setInvoiceBalanceFactura(String invoiceBalanceFactura) {
        this.invoiceBalanceFactura = invoiceBalanceFactura;
    }

    public String getEstadoFactura() {
        return estadoFactura;
    }

    public void setEstadoFactura(String estadoFactura) {
        this.estadoFactura = estadoFactura;
    }

    public String getFechaGrupo() {
        return fechaGrupo;
    }

    public void setFechaGrupo(String fechaGrupo) {
        this.fechaGrupo = fechaGrupo;
    }

    public String getMontoGrupo() {
        return montoGrupo;
    }

    public void setMontoGrupo(String montoGrupo) {
        this.montoGrupo = montoGrupo;
    }

    public String getCantidadGrupo() {
        return cantidadGrupo;
    }

    public void setCantidadGrupo(String cantidadGrupo) {
        this.cantidadGrupo = cantidadGrupo;
    }

    public Integer getIdSucursal() {
        return idSucursal;
    }

    public void setIdSucursal(Integer idSucursal) {
        this.idSucursal = idSucursal;
    }

    public String getNombreSucursal() {
        return nombreSucursal;
    }

    public void setNombreSucursal(String nombreSucursal) {
        this.nombreSucursal = nombreSucursal;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getEstadoDueDate() {
        return estadoDueDate;
    }

    public void setEstadoDueDate(String estadoDueDate) {
        this.estadoDueDate = estadoDueDate;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getDatosProductos() {
        return datosProductos;
    }

    public void setDatosProductos(String datosProductos) {
        this.datosProductos = datosProductos;
    }

    public int getTipoVista() {
        return tipoVista;
    }

    public void setTipoVista(int tipoVista) {
        this.tipoVista = tipoVista;
    }

    public String getDueDate2() {
        return dueDate2;
    }

    public void setDueDate2(String dueDate2) {
        this.dueDate2 = dueDate2;
    }

    public String getTotalVentas() {
        return totalVentas;
    }

    public void setTotalVentas(String totalVentas) {
        this.totalVentas = totalVentas;
    }

    public String getTotalPorCobrar() {
        return totalPorCobrar;
    }

    public void setTotalPorCobrar(String totalPorCobrar) {
        this.totalPorCobrar = totalPorCobrar;
    }

    public String getDeudaFactura() {
        return deudaFactura;
    }

    public void setDeudaFactura(String deudaFactura) {
        this.deudaFactura = deudaFactura;
    }

    public String getNombreUsuario() {
        return nombreUsuario;
    }

    public void setNombreUsuario(String nombreUsuario) {
        this.nombreUsuario = nombreUsuario;
    }

    @Override
    public boolean equals(Object o) {
        // Only the document id is compared; two rows with null ids are equal, and any non-row
        // object is unequal.
        if (o instanceof DocumentoVistaFactura) {
            DocumentoVistaFactura pp = (DocumentoVistaFactura) o;
            return this.getIdDocumento() != null ? this.getIdDocumento().equals(pp.getIdDocumento()) : pp.getIdDocumento() == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal rows land in the same hash bucket; a
        // null id hashes to 0.
        return idDocumento != null ? idDocumento.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Gson serializes every field of this row by reflection, and a new Gson instance is built
        // on each call.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
