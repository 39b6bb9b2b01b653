package com.google.crypto.tink.subtle;

import java.security.cert.X509Certificate;

/**
 * A shrinker-merged helper of the verify kit: checks one field of a certificate's subject.
 */
public final class z {
    private z() {
    }

    /**
     * True when the subject's attribute (e.g. CN or OU) is exactly the expected value.
     */
    public static boolean a(X509Certificate certificate, String attribute, String expected) {
        if (certificate == null) {
            return false;
        }
        // RFC 2253 form: attributes separated by commas that are not escaped.
        for (String part : certificate.getSubjectX500Principal().getName().split("(?<!\\\\),")) {
            int equals = part.indexOf('=');
            if (equals > 0 && part.substring(0, equals).trim().equalsIgnoreCase(attribute)) {
                return part.substring(equals + 1).trim().replace("\\", "").equals(expected);
            }
        }
        return false;
    }
}
