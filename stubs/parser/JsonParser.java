// Stand-in for gson's JsonParser as the code names it (parser.JsonParser): parse reads JSON text
// with the real gson (through uc.a_2.A) into the code's JSON tree (aa.*).
package parser;

import aa.JsonElement;

public final class JsonParser {
    public static JsonElement parse(String json) {
        return (JsonElement) uc.a_2.A(json);
    }
}
