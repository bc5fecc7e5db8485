package velbenia.preventa.model.dominio.response.unidad;

/**
 * Unit of measure as listed by the units endpoint and stored in the units table. It carries the
 * same JSON fields as the unit nested in sells, so it takes them, their Gson names, equals,
 * hashCode and toString from that class.
 */
public class Unit extends velbenia.preventa.model.dominio.response.sells.Unit {

    private static final long serialVersionUID = -2307155926371517840L;

    public Unit() {
    }
}
