package velbenia.preventa.model.dominio.utils;

/**
 * Error built by ConfigEmizor.procesarErrorVolley from a failed call: the message for the user,
 * the server's error_code (or a negative local code for timeouts and unknown hosts) and the HTTP
 * status of the reply.
 */
public class ErrorResponse {

    private String mensaje;
    /**
     * Boxed, so an error body without error_code leaves it null rather than 0.
     */
    private Integer errorCode;
    private Integer codeHttp;

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setCodeHttp(Integer codeHttp) {
        this.codeHttp = codeHttp;
    }
}
