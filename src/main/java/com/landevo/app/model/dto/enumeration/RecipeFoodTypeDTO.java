/*
 * Enumerates recipe food types, each mapped through rawValue to a capitalized camel-case string,
 * for example MACANDCHEESE giving "MacAndCheese" and TRITIP giving "TriTip".
 */
package com.landevo.app.model.dto.enumeration;

public enum RecipeFoodTypeDTO {
    BACON("Bacon"),

    BEANSANDCHILI("BeansAndChili"),

    BREAD("Bread"),

    BRISKET("Brisket"),

    BURGERS("Burgers"),

    CHICKEN("Chicken"),

    CHICKENWINGS("ChickenWings"),

    COBBLERS("Cobblers"),

    CORN("Corn"),

    HAM("Ham"),

    JERKY("Jerky"),

    MACANDCHEESE("MacAndCheese"),

    MEATLOAF("Meatloaf"),

    PASTA("Pasta"),

    PIE("Pie"),

    PIZZA("Pizza"),

    PORKLOIN("PorkLoin"),

    POTATOES("Potatoes"),

    PRIMERIB("PrimeRib"),

    PULLEDPORK("PulledPork"),

    RIBS("Ribs"),

    SALAD("Salad"),

    SALMON("Salmon"),

    SALSAS("Salsas"),

    SANDWICHES("Sandwiches"),

    SAUSAGE("Sausage"),

    SHRIMP("Shrimp"),

    SOUPSANDSTEWS("SoupsAndStews"),

    STEAK("Steak"),

    TACOS("Tacos"),

    TRITIP("TriTip"),

    TURKEY("Turkey"),

    $UNKNOWN("$UNKNOWN");
    private final String rawValue;
    RecipeFoodTypeDTO(String rawValue) {
        this.rawValue = rawValue;
    }
    /**
     * Returns the string fixed at construction; $UNKNOWN is the one constant whose string does not
     * start with a capital letter, and these strings are case-sensitive as written.
     */
    public String rawValue() { return rawValue; }
}
