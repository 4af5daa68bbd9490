/*
 * Generates Java source for data-binding classes from layout XML. main parses each layout, collect
 * walks its elements in document order and gives each bound view a slot, and the Binding's
 * constructor parameters fix the field order that bindingClass and implClass both follow. Those
 * parameters are read from an existing class by ctorParams or built from the views. Because the
 * Impl must pass its casts in that same order, params and imports are built once per layout and
 * handed to both writers. Files directly under the output package folder are deleted before any
 * layout is read.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes the data-binding classes that the data-binding compiler would write and that src/main/java lacks.
 * Input: every layout whose root carries android:tag="layout/NAME_0". For each, XxxBinding (fields for the
 * views with ids, camel-cased and typed by their tags, constructor in field-name order) unless it exists, and
 * XxxBindingImpl (slot table, casts in the order of the Binding's constructor) unless it exists.
 *
 * Usage: java GenBindings.java <layout-dir> <src-dir> <out-dir>
 */
public class GenBindings {
    /**
     * Package of the generated classes, and also the subfolder under both src-dir and out-dir
     * where existing classes are looked for and new ones are written.
     */
    static final String PKG = "com.dalnevia.cmldy.databinding";
    static final String APP = "com.dalnevia.cmldy";

    record ViewInfo(String id, String field, String type, int slot, boolean tagged) {}

    public static void main(String[] args) throws Exception {
        Path layouts = Path.of(args[0]);
        Path src = Path.of(args[1], PKG.split("\\."));
        Path out = Path.of(args[2], PKG.split("\\."));
        // Clearing the folder first means a class written by an earlier run does not linger once a
        // hand-written copy exists in src-dir.
        if (Files.exists(out)) {
            for (File f : out.toFile().listFiles()) f.delete();
        }
        Files.createDirectories(out);
        File[] files = layouts.toFile().listFiles((d, n) -> n.endsWith(".xml"));
        // listFiles gives null when the layout path is not a readable directory; the output folder
        // has already been emptied and created by then.
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            // The default factory is not namespace-aware, so getAttribute("android:tag") matches
            // the attribute by its literal prefixed name.
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
            // The root tag must name this very file, e.g. activity_main.xml needs
            // android:tag="layout/activity_main_0"; any other layout is skipped.
            if (!("layout/" + name + "_0").equals(root.getAttribute("android:tag"))) continue;
            // camel("activity_main", true) gives "ActivityMain", so the class is
            // ActivityMainBinding.
            String cls = camel(name, true) + "Binding";
            List<ViewInfo> views = collect(root);
            Path binding = src.resolve(cls + ".java");
            List<String[]> params;
            List<String> imports = new ArrayList<>();
            // A hand-written Binding decides the constructor order the Impl must follow, and its
            // imports are reused so the simple type names in its parameters still resolve in the
            // Impl.
            if (Files.exists(binding)) {
                String text = Files.readString(binding);
                params = ctorParams(text, cls);
                Matcher im = Pattern.compile("(?m)^import ([\\w.]+);").matcher(text);
                while (im.find()) imports.add(im.group(1));
            } else {
                params = new ArrayList<>();
                Map<String, String> simple = simpleNames(views);
                // Only views with ids become fields, sorted by field name, so the constructor
                // order is alphabetical rather than document order.
                views.stream().filter(v -> v.id() != null).sorted(Comparator.comparing(ViewInfo::field))
                        .forEach(v -> params.add(new String[] {simple.get(v.type()), v.field()}));
                // Types whose name had to stay fully qualified (it contains a dot) are not
                // imported, which keeps two classes with the same simple name from clashing.
                imports.addAll(new TreeSet<>(simple.keySet()).stream().filter(t -> simple.get(t).indexOf('.') < 0).toList());
                Files.writeString(out.resolve(cls + ".java"), bindingClass(name, cls, params, imports));
            }
            // The Impl is written even when the Binding comes from src-dir; in that case params
            // holds that class's constructor parameters.
            if (!Files.exists(src.resolve(cls + "Impl.java"))) {
                Files.writeString(out.resolve(cls + "Impl.java"), implClass(name, cls, params, imports, views, root));
            }
        }
    }

    static List<ViewInfo> collect(Element root) {
        List<Element> elements = new ArrayList<>();
        // walk lists elements in document order with the root first, so slot assignment below
        // follows that order.
        walk(root, elements);
        Map<Element, Integer> slots = new LinkedHashMap<>();
        int next = 1;
        // First pass: each element whose tag is exactly binding_N claims slot N, and next moves
        // past the highest such N. For example, tags binding_1 and binding_3 leave next at 4; with
        // no tags, next stays at 1.
        for (Element e : elements) {
            Matcher m = Pattern.compile("binding_(\\d+)").matcher(e.getAttribute("android:tag"));
            if (m.matches()) {
                slots.put(e, Integer.parseInt(m.group(1)));
                next = Math.max(next, Integer.parseInt(m.group(1)) + 1);
            }
        }
        List<ViewInfo> views = new ArrayList<>();
        for (Element e : elements) {
            // getAttribute returns "" for a missing attribute, which becomes a null id on the next
            // line.
            String id = e.getAttribute("android:id").replaceFirst("^@\\+?id/", "");
            id = id.isEmpty() ? null : id;
            boolean tagged = slots.containsKey(e);
            // The root always gets slot 0. Tagged views keep their N, untagged views with an id
            // get next, next+1 and so on in document order, and views with neither a tag nor an id
            // are dropped.
            int slot = e == root ? 0 : tagged ? slots.get(e) : id != null ? next++ : -1;
            if (slot < 0) continue;
            views.add(new ViewInfo(id, id == null ? "mboundView" + slot : camel(id, false), type(e), slot, tagged));
        }
        return views;
    }

    static void walk(Element e, List<Element> into) {
        String tag = e.getTagName();
        // These elements are skipped together with their whole subtree, so nothing inside them
        // gets a slot.
        if (tag.equals("include") || tag.equals("merge") || tag.equals("fragment") || tag.equals("requestFocus")) return;
        into.add(e);
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element child) walk(child, into);
        }
    }

    static String type(Element e) {
        // A <view class="..."> element is typed by its class attribute, not by the tag name.
        String tag = e.getTagName().equals("view") ? e.getAttribute("class") : e.getTagName();
        // A dotted name is already fully qualified. The listed names map to android.view, WebView
        // maps to android.webkit, and every other bare name is assumed to be in android.widget.
        if (tag.contains(".")) return tag;
        return switch (tag) {
            case "View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView" -> "android.view." + tag;
            case "WebView" -> "android.webkit.WebView";
            default -> "android.widget." + tag;
        };
    }

    static String camel(String s, boolean upper) {
        StringBuilder sb = new StringBuilder();
        boolean up = upper;
        // Each underscore is dropped and the next character upper-cased, so "btn_ok" gives
        // "btnOk", "a__b" gives "aB", and a trailing underscore just disappears. upper only
        // decides the first character.
        for (char c : s.toCharArray()) {
            if (c == '_') { up = true; continue; }
            sb.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return sb.toString();
    }

    /** Simple name for each type, or the full name where two types share a simple name. */
    static Map<String, String> simpleNames(List<ViewInfo> views) {
        Map<String, String> bySimple = new TreeMap<>();
        Map<String, String> result = new TreeMap<>();
        for (ViewInfo v : views) {
            String simple = v.type().substring(v.type().lastIndexOf('.') + 1);
            // The first type to claim a simple name keeps it. A later, different type with the
            // same simple name maps to its full name; for example, android.view.View seen before
            // com.x.View leaves the latter qualified.
            String other = bySimple.putIfAbsent(simple, v.type());
            result.put(v.type(), other == null || other.equals(v.type()) ? simple : v.type());
        }
        return result;
    }

    static List<String[]> ctorParams(String text, String cls) {
        // The lazy group runs to the first ")" that is followed by "{", so it holds everything
        // after _localFieldCount; the optional comma covers a constructor with no extra
        // parameters.
        Matcher m = Pattern.compile("public " + cls + "\\(Object _bindingComponent, View _root,\\s*int _localFieldCount,?(.*?)\\)\\s*\\{", Pattern.DOTALL).matcher(text);
        // A missing constructor aborts the whole run, including layouts not yet processed.
        if (!m.find()) throw new IllegalStateException("no constructor in " + cls);
        List<String[]> params = new ArrayList<>();
        for (String p : m.group(1).split(",")) {
            String[] parts = p.trim().split("\\s+");
            // Only pieces of exactly two tokens, a type and a name, become parameters; anything
            // else, including an empty piece, is left out.
            if (parts.length == 2) params.add(parts);
        }
        return params;
    }

    static String header(List<String> imports, String... more) {
        // The TreeSet sorts the imports and removes duplicates between the passed list and the
        // fixed ones.
        TreeSet<String> all = new TreeSet<>(imports);
        all.addAll(List.of(more));
        StringBuilder sb = new StringBuilder("package " + PKG + ";\n\n");
        for (String i : all) sb.append("import ").append(i).append(";\n");
        return sb.append("\n").toString();
    }

    static String bindingClass(String layout, String cls, List<String[]> params, List<String> imports) {
        StringBuilder sb = new StringBuilder(header(imports, "android.view.LayoutInflater", "android.view.View",
                "android.view.ViewGroup", "androidx.annotation.NonNull", "androidx.annotation.Nullable",
                "androidx.databinding.DataBindingUtil", "androidx.databinding.ViewDataBinding", APP + ".R"));
        sb.append("public abstract class ").append(cls).append(" extends ViewDataBinding {\n");
        // Each field is assigned from the same-named constructor parameter, so the field order and
        // the parameter order are the same.
        for (String[] p : params) sb.append("  @NonNull\n  public final ").append(p[0]).append(' ').append(p[1]).append(";\n\n");
        sb.append("  public ").append(cls).append("(Object _bindingComponent, View _root, int _localFieldCount");
        for (String[] p : params) sb.append(",\n      ").append(p[0]).append(' ').append(p[1]);
        sb.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
        for (String[] p : params) sb.append("    this.").append(p[1]).append(" = ").append(p[1]).append(";\n");
        sb.append("  }\n\n");
        String r = "R.layout." + layout;
        // Overloads without a component delegate to the deprecated ones using
        // DataBindingUtil.getDefaultComponent(), and those inflate R.layout named after the layout
        // file.
        sb.append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater,\n")
          .append("      @Nullable ViewGroup root, boolean attachToRoot) {\n")
          .append("    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());\n  }\n\n");
        sb.append("  @NonNull\n  @Deprecated\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater,\n")
          .append("      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {\n")
          .append("    return ViewDataBinding.<").append(cls).append(">inflateInternal(inflater, ").append(r)
          .append(", root, attachToRoot, component);\n  }\n\n");
        sb.append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
          .append("    return inflate(inflater, DataBindingUtil.getDefaultComponent());\n  }\n\n");
        sb.append("  @NonNull\n  @Deprecated\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater,\n")
          .append("      @Nullable Object component) {\n")
          .append("    return ViewDataBinding.<").append(cls).append(">inflateInternal(inflater, ").append(r)
          .append(", null, false, component);\n  }\n\n");
        sb.append("  public static ").append(cls).append(" bind(@NonNull View view) {\n")
          .append("    return bind(view, DataBindingUtil.getDefaultComponent());\n  }\n\n");
        sb.append("  @Deprecated\n  public static ").append(cls).append(" bind(@NonNull View view, @Nullable Object component) {\n")
          .append("    return (").append(cls).append(")bind(component, view, ").append(r).append(");\n  }\n}\n");
        return sb.toString();
    }

    static String implClass(String layout, String cls, List<String[]> params, List<String> imports,
                            List<ViewInfo> views, Element root) {
        Map<String, ViewInfo> byField = new TreeMap<>();
        // A field name shared by two views, as when two ids camel-case alike, keeps the later view
        // in document order.
        for (ViewInfo v : views) byField.put(v.field(), v);
        StringBuilder sb = new StringBuilder(header(imports, "android.util.SparseIntArray", "android.view.View",
                "androidx.annotation.NonNull", "androidx.annotation.Nullable",
                "androidx.databinding.DataBindingComponent", "androidx.databinding.ViewDataBinding", APP + ".R"));
        sb.append("public class ").append(cls).append("Impl extends ").append(cls).append("  {\n\n")
          .append("    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n")
          .append("    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n")
          .append("    static {\n        sIncludes = null;\n        sViewsWithIds = new SparseIntArray();\n");
        int size = 1;
        // size ends as the highest slot plus one, at least 1, which is the length of the array
        // that mapBindings fills. Only untagged views with an id go into sViewsWithIds, to be
        // found by id; tagged views and the root carry tags instead.
        for (ViewInfo v : views) {
            size = Math.max(size, v.slot() + 1);
            if (v.slot() > 0 && !v.tagged()) {
                sb.append("        sViewsWithIds.put(R.id.").append(v.id()).append(", ").append(v.slot()).append(");\n");
            }
        }
        sb.append("    }\n");
        // Index 0 is the root because walk adds it first and collect never drops slot 0.
        ViewInfo rootView = views.get(0);
        boolean rootIsField = params.stream().anyMatch(p -> p[1].equals(rootView.field()));
        List<ViewInfo> unbound = new ArrayList<>();
        for (ViewInfo v : views) {
            // The root when it is not a constructor field, and tagged views that are not fields,
            // get private mboundViewN fields so the Impl still holds them; untagged views without
            // a field get nothing.
            if (v.slot() == 0 ? !rootIsField : v.tagged() && params.stream().noneMatch(p -> p[1].equals(v.field()))) unbound.add(v);
        }
        if (!unbound.isEmpty()) sb.append("    // views\n");
        for (ViewInfo v : unbound) {
            sb.append("    @NonNull\n    private final ").append(v.type()).append(" mboundView").append(v.slot()).append(";\n");
        }
        sb.append("\n    public ").append(cls).append("Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n")
          .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(size)
          .append(", sIncludes, sViewsWithIds));\n    }\n");
        sb.append("    private ").append(cls).append("Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n")
          .append("        super(bindingComponent, root, 0\n");
        // Casts follow the order of params, since the Binding's constructor is positional; a
        // parameter with no matching view in the layout stops generation with an exception.
        for (String[] p : params) {
            ViewInfo v = byField.get(p[1]);
            if (v == null) throw new IllegalStateException(layout + ".xml has no view for " + cls + "." + p[1]);
            sb.append("            , (").append(p[0]).append(") bindings[").append(v.slot()).append("]\n");
        }
        sb.append("            );\n");
        for (ViewInfo v : unbound) {
            sb.append("        this.mboundView").append(v.slot()).append(" = (").append(v.type()).append(") bindings[")
              .append(v.slot()).append("];\n        this.mboundView").append(v.slot()).append(".setTag(null);\n");
        }
        // setTag(null) is emitted only for the root and for tagged views that are fields, the
        // views that carried a layout or binding_N tag; untagged id views had none to clear.
        for (ViewInfo v : views) {
            boolean bound = params.stream().anyMatch(p -> p[1].equals(v.field()));
            if (bound && (v.slot() == 0 || v.tagged())) sb.append("        this.").append(v.field()).append(".setTag(null);\n");
        }
        sb.append("        setRootTag(root);\n        invalidateAll();\n    }\n\n");
        // The remaining members are fixed: one dirty bit (0x1) set by invalidateAll, setVariable
        // accepting every id and returning true, and executeBindings only clearing the flags,
        // since these classes bind no variables.
        sb.append("    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n")
          .append("                mDirtyFlags = 0x1L;\n        }\n        requestRebind();\n    }\n\n")
          .append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n")
          .append("            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n")
          .append("        return false;\n    }\n\n")
          .append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {\n")
          .append("        boolean variableSet = true;\n            return variableSet;\n    }\n\n")
          .append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n")
          .append("        switch (localFieldId) {\n        }\n        return false;\n    }\n\n")
          .append("    @Override\n    protected void executeBindings() {\n        long dirtyFlags = 0;\n")
          .append("        synchronized(this) {\n            dirtyFlags = mDirtyFlags;\n            mDirtyFlags = 0;\n")
          .append("        }\n    }\n    // Listener Stub Implementations\n    // callback impls\n    // dirty flag\n")
          .append("    private  long mDirtyFlags = 0xffffffffffffffffL;\n}\n");
        return sb.toString();
    }
}
