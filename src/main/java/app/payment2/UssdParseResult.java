package app.payment2;

/**
 * Resultado del análisis de una respuesta USSD: tipo, monto, unidad, días de vigencia y el valor
 * en crudo.
 */
public final class UssdParseResult {
    public final Object type;
    public final Object amount;
    public final Object unit;
    public final Object days;
    public final Object rawValue;

    /**
     * The constructor takes typed values but the fields are Object, so readers cast them back to
     * these types.
     */
    public UssdParseResult(String type, Double amount, String unit, Integer days, String rawValue) {
        this.type = type;
        this.amount = amount;
        this.unit = unit;
        this.days = days;
        this.rawValue = rawValue;
    }
}
