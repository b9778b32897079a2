// Stand-in for the host (the game and its modding platform): the SNBT parser.
package net.minecraft.nbt;

/**
 * Parses SNBT text into compound, list and value tags by recursive descent over one shared cursor,
 * and reports errors with the text read so far.
 */
public class JsonToNBT {
    private final String text;
    private int pos;

    private JsonToNBT(String text) { this.text = text; }

    public static NBTTagCompound func_180713_a(String text) throws NBTException {
        JsonToNBT parser = new JsonToNBT(text);
        if (!parser.peek('{')) {
            throw parser.error("Expected '{'");
        }
        NBTTagCompound tag = parser.compound();
        parser.skip();
        if (parser.pos < text.length()) {
            throw parser.error("Trailing data");
        }
        return tag;
    }

    private NBTBase value() throws NBTException {
        if (peek('{')) {
            return compound();
        }
        if (peek('[')) {
            return list();
        }
        return peek('"') || peek('\'') ? new NBTPrimitive(8, quoted()) : primitive(bare());
    }

    private NBTTagCompound compound() throws NBTException {
        NBTTagCompound tag = new NBTTagCompound();
        expect('{');
        while (!next('}')) {
            String key = peek('"') || peek('\'') ? quoted() : bare();
            if (key.isEmpty()) {
                throw error("Expected a key");
            }
            expect(':');
            tag.func_74782_a(key, value());
            if (!next(',')) {
                expect('}');
                break;
            }
        }
        return tag;
    }

    /**
     * Unlike the game, this stub reads no typed arrays such as [I;1,2], and it keeps list elements
     * of mixed types where the game rejects the text.
     */
    private NBTTagList list() throws NBTException {
        NBTTagList list = new NBTTagList();
        expect('[');
        while (!next(']')) {
            list.func_74742_a(value());
            if (!next(',')) {
                expect(']');
                break;
            }
        }
        return list;
    }

    private NBTBase primitive(String word) throws NBTException {
        if (word.isEmpty()) {
            throw error("Expected a value");
        }
        String body = word.substring(0, word.length() - 1);
        try {
            switch (Character.toLowerCase(word.charAt(word.length() - 1))) {
                case 'b': return new NBTPrimitive(1, Byte.parseByte(body));
                case 's': return new NBTPrimitive(2, Short.parseShort(body));
                case 'l': return new NBTPrimitive(4, Long.parseLong(body));
                case 'f': return new NBTPrimitive(5, Float.parseFloat(body));
                case 'd': return new NBTPrimitive(6, Double.parseDouble(body));
                default:
            }
        } catch (NumberFormatException notANumber) {
            // a plain string
        }
        if (word.matches("[-+]?\\d+")) {
            return new NBTPrimitive(3, Integer.parseInt(word));
        }
        if (word.matches("[-+]?\\d*\\.\\d+")) {
            return new NBTPrimitive(6, Double.parseDouble(word));
        }
        return word.equals("true") || word.equals("false") ? new NBTPrimitive(1, (byte) (word.equals("true") ? 1 : 0)) : new NBTPrimitive(8, word);
    }

    private String quoted() throws NBTException {
        char quote = text.charAt(pos++);
        StringBuilder value = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == quote) {
                return value.toString();
            }
            value.append(c == '\\' && pos < text.length() ? text.charAt(pos++) : c);
        }
        throw error("Unterminated string");
    }

    private String bare() {
        skip();
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_-.+".indexOf(text.charAt(pos)) >= 0)) {
            pos++;
        }
        return text.substring(start, pos);
    }

    private boolean peek(char c) {
        skip();
        return pos < text.length() && text.charAt(pos) == c;
    }

    private boolean next(char c) {
        if (peek(c)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws NBTException {
        if (!next(c)) {
            throw error("Expected '" + c + "'");
        }
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private NBTException error(String message) { return new NBTException(message + " at: " + text.substring(0, pos) + "<--[HERE]"); }
}
