/*
 * Holds each namespace's standard role names as string sets built once at class load, plus their
 * union. It answers whether a role belongs to the namespace given by its URI.
 */
package app.pdf.core.objects.structure;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Standard structure types of the PDF 1.7 and PDF 2.0 standard structure namespaces. */
public class NamespaceRoles {
    public static final String SSN = "http://iso.org/pdf/ssn";
    public static final String SSN2 = "http://iso.org/pdf2/ssn";

    /**
     * Names are split on single spaces, so any added name must be separated from its neighbours by
     * exactly one space.
     */
    public static final Set<String> PDF1 = set("Document Part Art Sect Div BlockQuote Caption TOC TOCI Index "
            + "NonStruct Private P H H1 H2 H3 H4 H5 H6 L LI Lbl LBody Table TR TH TD THead TBody TFoot Span Quote "
            + "Note Reference BibEntry Code Link Annot Ruby RB RT RP Warichu WT WP Figure Formula Form");
    public static final Set<String> PDF2 = set("Document DocumentFragment Part Sect Div Aside NonStruct P H H1 H2 "
            + "H3 H4 H5 H6 Title FENote Sub Lbl Span Em Strong Link Annot Form Ruby RB RT RP Warichu WT WP L LI "
            + "LBody Table TR TH TD THead TBody TFoot Caption Figure Formula Artifact");
    public static final Set<String> ALL = new HashSet<>(PDF1);

    static {
        ALL.addAll(PDF2);
    }

    /** Whether role is a standard structure type of the namespace. */
    public static boolean contains(String role, String namespace) {
        // For example, Aside gives true with SSN2 and false with SSN; any other namespace, null
        // included, gives false.
        return SSN.equals(namespace) ? PDF1.contains(role) : SSN2.equals(namespace) && PDF2.contains(role);
    }

    private static Set<String> set(String names) {
        return new HashSet<>(Arrays.asList(names.split(" ")));
    }
}
