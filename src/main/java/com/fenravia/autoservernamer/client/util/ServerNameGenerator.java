/*
 * Turns a server address into a readable name, or an empty string when nothing usable remains. The
 * address is reduced to a lowercase host; numeric and IPv6-looking hosts are rejected, and the
 * host is split on dots. Labels in IGNORED_LABELS are dropped, and the rest are split on hyphens
 * and underscores. Each part becomes words through KNOWN_COMPOUNDS, a leading uppercase
 * abbreviation or a greedy split into known gaming words, falling back to capitalizing the part,
 * and the words are joined with spaces. Example: 'mc.opskyblock.net' gives 'OP Skyblock'.
 */
package com.fenravia.autoservernamer.client.util;

import java.net.IDN;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ServerNameGenerator {
    /**
     * Runs of dots count as one separator, so 'a..b' yields the labels 'a' and 'b'.
     */
    private static final Pattern DOMAIN_SEPARATOR = Pattern.compile("\\.+");
    private static final Pattern WORD_SEPARATOR = Pattern.compile("[_\\-]+");
    /**
     * Matches a colon and digits only at the very end, so 'host:25565' loses its port.
     */
    private static final Pattern TRAILING_PORT = Pattern.compile(":\\d+$");
    private static final Pattern NUMERIC_HOST = Pattern.compile("\\d+(?:\\.\\d+)+");
    private static final Pattern IPV6_HOST = Pattern.compile("[0-9a-f:]+");

    /**
     * Checked against a whole sanitized label, not against the pieces later split on '-' or '_',
     * so 'play-net' keeps both 'play' and 'net'.
     */
    private static final Set<String> IGNORED_LABELS = Set.of(
        "play",
        "mc",
        "hub",
        "server",
        "join",
        "net",
        "com",
        "org",
        "gg",
        "me",
        "io",
        "xyz",
        "hosting",
        "host",
        "online",
        "www",
        "aternos",
        "minehut",
        "serverminer",
        "shockbyte",
        "bisecthosting",
        "apexmc"
    );

    /**
     * Fully uppercased on output, and tried as leading abbreviations before any compound split.
     */
    private static final Set<String> UPPERCASE_WORDS = Set.of("smp", "pvp", "rpg", "mmo", "op", "ffa", "uhc");
    private static final Set<String> TITLE_WORDS = Set.of("skyblock", "lifesteal");
    private static final Map<String, List<String>> KNOWN_COMPOUNDS = Map.of(
        "nightlight", List.of("Night", "Light")
    );

    private ServerNameGenerator() {
    }

    public static String generate(String address) {
        String host = normalizeHost(address);
        // Callers treat an empty result as no name to apply.
        if (host.isEmpty() || isNumericHost(host)) {
            return "";
        }

        String[] labels = DOMAIN_SEPARATOR.split(host);
        List<String> usefulParts = new ArrayList<>();

        for (String label : labels) {
            String sanitizedLabel = sanitizePart(label);
            if (sanitizedLabel.isEmpty() || IGNORED_LABELS.contains(sanitizedLabel)) {
                continue;
            }

            // Splits the raw label because sanitizePart would have removed the hyphens and
            // underscores; 'lifesteal-smp' gives 'lifesteal' and 'smp'.
            for (String rawPart : WORD_SEPARATOR.split(label)) {
                String part = sanitizePart(rawPart);
                if (!part.isEmpty()) {
                    usefulParts.add(part);
                }
            }
        }

        if (usefulParts.isEmpty()) {
            return "";
        }

        List<String> words = new ArrayList<>();
        for (String part : usefulParts) {
            addReadableWords(part, words);
        }

        return String.join(" ", words).trim();
    }

    private static String normalizeHost(String address) {
        if (address == null) {
            return "";
        }

        String host = address.trim();
        if (host.isEmpty()) {
            return "";
        }

        int schemeIndex = host.indexOf("://");
        if (schemeIndex >= 0) {
            host = host.substring(schemeIndex + 3);
        }

        int cutIndex = firstIndexOfAny(host, '/', '?', '#');
        if (cutIndex >= 0) {
            host = host.substring(0, cutIndex);
        }

        int atIndex = host.lastIndexOf('@');
        if (atIndex >= 0) {
            host = host.substring(atIndex + 1);
        }

        // A bracketed host keeps only the text inside the brackets, which also drops any port
        // after ']'; without a closing bracket the '[' stays.
        if (host.startsWith("[")) {
            int closingBracket = host.indexOf(']');
            if (closingBracket >= 0) {
                host = host.substring(1, closingBracket);
            }
        } else {
            host = TRAILING_PORT.matcher(host).replaceFirst("");
        }
        host = host.toLowerCase(Locale.ROOT);
        try {
            // Turns ASCII 'xn--' labels into Unicode so that sanitizePart keeps their letters.
            host = IDN.toUnicode(host);
        } catch (IllegalArgumentException ignored) {
            // Keep the lowercased host if IDN conversion rejects it.
        }
        return host;
    }

    private static boolean isNumericHost(String host) {
        if (NUMERIC_HOST.matcher(host).matches()) {
            return true;
        }

        // Example: '::1' and 'fe80::1' count as numeric; 'abc' does not, since it has no colon.
        return host.indexOf(':') >= 0 && IPV6_HOST.matcher(host).matches();
    }

    /**
     * Returns the smallest index at which any of the given chars occurs, or -1 when none does.
     */
    private static int firstIndexOfAny(String value, char... chars) {
        int result = -1;
        for (char c : chars) {
            int index = value.indexOf(c);
            if (index >= 0 && (result == -1 || index < result)) {
                result = index;
            }
        }
        return result;
    }

    /**
     * Keeps only Unicode letters and digits, then lowercases, so 'Cool!Craft' becomes 'coolcraft'.
     */
    private static String sanitizePart(String part) {
        StringBuilder builder = new StringBuilder(part.length());
        for (int i = 0; i < part.length(); i++) {
            char c = part.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                builder.append(c);
            }
        }
        return builder.toString().toLowerCase(Locale.ROOT);
    }

    private static void addReadableWords(String part, List<String> words) {
        List<String> knownCompound = KNOWN_COMPOUNDS.get(part);
        if (knownCompound != null) {
            words.addAll(knownCompound);
            return;
        }

        String abbreviation = leadingAbbreviation(part);
        // The abbreviation must be shorter than the part, so a bare 'smp' falls through and ends
        // as 'SMP'. The remainder is only formatted, never split, so 'pvpskyblockuhc' gives 'PVP
        // Skyblockuhc'.
        if (abbreviation != null && abbreviation.length() < part.length()) {
            words.add(formatWord(abbreviation));
            words.add(formatWord(part.substring(abbreviation.length())));
            return;
        }

        List<String> splitWords = splitCompoundGamingWord(part);
        if (!splitWords.isEmpty()) {
            words.addAll(splitWords);
            return;
        }

        words.add(formatWord(part));
    }

    private static String leadingAbbreviation(String part) {
        String best = null;
        for (String word : UPPERCASE_WORDS) {
            if (part.startsWith(word) && (best == null || word.length() > best.length())) {
                best = word;
            }
        }
        return best;
    }

    /**
     * Takes the longest known word at each position, and any unmatched remainder aborts the split:
     * 'skyblockpvp' gives 'Skyblock PVP', while 'skyblockx' gives nothing.
     */
    private static List<String> splitCompoundGamingWord(String part) {
        List<String> words = new ArrayList<>();
        int cursor = 0;
        while (cursor < part.length()) {
            String match = longestPrefixMatch(part.substring(cursor));
            if (match == null) {
                return List.of();
            }
            words.add(formatWord(match));
            cursor += match.length();
        }
        // A single matched word also returns empty, leaving it to the caller's formatWord
        // fallback.
        return words.size() > 1 ? words : List.of();
    }

    /**
     * A title word replaces an uppercase match only when it is strictly longer.
     */
    private static String longestPrefixMatch(String value) {
        String best = null;
        for (String word : UPPERCASE_WORDS) {
            if (value.startsWith(word) && (best == null || word.length() > best.length())) {
                best = word;
            }
        }
        for (String word : TITLE_WORDS) {
            if (value.startsWith(word) && (best == null || word.length() > best.length())) {
                best = word;
            }
        }
        return best;
    }

    /**
     * Words in UPPERCASE_WORDS are fully uppercased; every other word only has its first character
     * uppercased, which relies on sanitizePart having lowercased the rest.
     */
    private static String formatWord(String word) {
        if (UPPERCASE_WORDS.contains(word)) {
            return word.toUpperCase(Locale.ROOT);
        }

        if (TITLE_WORDS.contains(word)) {
            return titleCase(word);
        }

        return titleCase(word);
    }

    private static String titleCase(String word) {
        if (word.isEmpty()) {
            return word;
        }
        return word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1);
    }
}
