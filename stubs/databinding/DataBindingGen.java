// Stands in for the data binding compiler (not runnable here): writes the XxxBinding/XxxBindingImpl
// pairs for the data binding layouts, in the form of the committed ones, so that the committed
// DataBinderMapperImpl finds every class it names.
// Run: java stubs/databinding/DataBindingGen.java <res dir> <out dir> <src dir>
// A data binding layout is one whose root carries android:tag="layout/<name>_0"; its binding is
// skipped when <src dir> already holds <Name>Binding.java.

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataBindingGen {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String PKG = "com.telrorix.two.onetq.databinding";

    /** A view with an id, or an include of a data binding layout (layout != null). */
    static class Slot {
        int index;
        String type;   // fully qualified, or the simple name of a binding in PKG
        String field;  // null: no public field (include without id)
        String rId;    // R.id.x or android.R.id.x; null for includes
        String layout; // included layout name
    }

    static Map<String, Element> layouts = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: DataBindingGen <res dir> <out dir> <src dir>");
            System.exit(2);
        }
        File[] dirs = new File(args[0]).listFiles(f -> f.isDirectory() && f.getName().startsWith("layout"));
        Arrays.sort(dirs);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        for (File dir : dirs) {
            File[] files = dir.listFiles((d, n) -> n.endsWith(".xml"));
            Arrays.sort(files);
            for (File f : files) {
                String name = f.getName().substring(0, f.getName().length() - 4);
                Element root = dbf.newDocumentBuilder().parse(f).getDocumentElement();
                // Recognizes a binding layout only by the processed tag "layout/<name>_0" already
                // on its root, whereas the data binding compiler reads the <layout>-wrapped source
                // and writes that tag itself.
                if (("layout/" + name + "_0").equals(root.getAttributeNS(ANDROID, "tag"))) {
                    layouts.putIfAbsent(name, root);
                }
            }
        }
        File out = new File(args[1], PKG.replace('.', '/'));
        File committed = new File(args[2], PKG.replace('.', '/'));
        out.mkdirs();
        int n = 0;
        for (Map.Entry<String, Element> e : layouts.entrySet()) {
            String cls = className(e.getKey());
            if (new File(committed, cls + "Binding.java").exists()) {
                continue;
            }
            try {
                generate(e.getKey(), cls, e.getValue(), out);
                n++;
            } catch (IllegalStateException ex) {
                System.err.println("DataBindingGen: layout " + e.getKey() + ": " + ex.getMessage());
                System.exit(1);
            }
        }
        System.out.println("DataBindingGen: " + n + " bindings written to " + out);
    }

    /** act_slidingupweb -> ActSlidingupweb, fragment2_foot_ck_vp -> Fragment2FootCkVp. */
    static String className(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }

    /** progress_bar -> progressBar; swipeRefreshLayout stays. */
    static String fieldName(String id) {
        String s = className(id);
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    static String viewType(Element el) {
        String tag = el.getTagName();
        if (tag.equals("view")) {
            tag = el.getAttribute("class");
        }
        if (tag.contains(".")) {
            return tag;
        }
        switch (tag) {
            case "View": case "ViewStub": case "SurfaceView": case "TextureView":
                return "android.view." + tag;
            case "WebView":
                return "android.webkit.WebView";
            default:
                return "android.widget." + tag;
        }
    }

    /** "@+id/name" -> R.id.name, "@android:id/name" -> android.R.id.name; null without an id. */
    static String rId(Element el) {
        String id = el.getAttributeNS(ANDROID, "id");
        if (id.isEmpty()) {
            return null;
        }
        String name = id.substring(id.indexOf('/') + 1);
        return (id.contains("android:") ? "android.R.id." : "R.id.") + name;
    }

    static void collect(Element parent, Element root, List<Slot> slots, List<String> fields) {
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (!(c instanceof Element)) {
                continue;
            }
            Element el = (Element) c;
            String tag = el.getTagName();
            if (tag.equals("fragment")) {
                continue;
            }
            String id = rId(el);
            Slot s = new Slot();
            if (tag.equals("include")) {
                String inc = el.getAttribute("layout");
                inc = inc.substring(inc.indexOf('/') + 1);
                if (layouts.containsKey(inc)) {
                    if (parent != root) {
                        // Here an include of a binding layout must be a direct child of the root;
                        // the compiler's IncludedLayouts.setIncludes takes a parent slot, so it
                        // also handles deeper includes.
                        throw new IllegalStateException("<include layout=\"@layout/" + inc
                                + "\"> must be a direct child of the root");
                    }
                    s.layout = inc;
                    s.type = className(inc) + "Binding";
                    s.field = id == null ? null : fieldName(id.substring(id.lastIndexOf('.') + 1));
                } else if (id != null) {
                    s.type = "android.view.View";
                }
            } else if (id != null) {
                s.type = viewType(el);
            }
            if (s.type != null) {
                if (s.layout == null) {
                    s.rId = id;
                    s.field = fieldName(id.substring(id.lastIndexOf('.') + 1));
                }
                if (s.field != null && fields.contains(s.field)) {
                    throw new IllegalStateException("two views give the field " + s.field);
                }
                if (s.field != null) {
                    fields.add(s.field);
                }
                s.index = slots.size();
                slots.add(s);
            }
            if (!tag.equals("include")) {
                collect(el, root, slots, fields);
            }
        }
    }

    static void generate(String name, String cls, Element root, File out) throws IOException {
        if (root.getTagName().equals("merge")) {
            // A <merge> root is rejected here, while the data binding compiler accepts one and
            // generates a binding with several root views.
            throw new IllegalStateException("a <merge> root is not supported");
        }
        List<Slot> slots = new ArrayList<>();
        Slot rootSlot = new Slot();
        rootSlot.type = viewType(root);
        String rootId = rId(root);
        rootSlot.rId = rootId;
        rootSlot.field = rootId == null ? null : fieldName(rootId.substring(rootId.lastIndexOf('.') + 1));
        slots.add(rootSlot);
        List<String> fields = new ArrayList<>();
        if (rootSlot.field != null) {
            fields.add(rootSlot.field);
        }
        collect(root, root, slots, fields);
        // Public fields, ordered by name as in the committed bindings.
        TreeMap<String, Slot> pub = new TreeMap<>();
        List<Slot> includes = new ArrayList<>();
        for (Slot s : slots) {
            if (s.field != null) {
                pub.put(s.field, s);
            }
            if (s.layout != null) {
                includes.add(s);
            }
        }
        write(new File(out, cls + "Binding.java"), binding(name, cls, pub));
        write(new File(out, cls + "BindingImpl.java"), impl(name, cls, slots, pub, includes));
    }

    static void write(File f, String text) throws IOException {
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String simple(String type) {
        return type.substring(type.lastIndexOf('.') + 1);
    }

    static String binding(String name, String cls, TreeMap<String, Slot> pub) {
        String b = cls + "Binding";
        TreeSet<String> imports = new TreeSet<>(Arrays.asList(
                "android.databinding.DataBindingComponent", "android.databinding.DataBindingUtil",
                "android.databinding.ViewDataBinding", "android.support.annotation.NonNull",
                "android.support.annotation.Nullable", "android.view.LayoutInflater",
                "android.view.View", "android.view.ViewGroup", "com.telrorix.two.onetq.R"));
        // Simple names taken, so that a second class of the same simple name stays qualified.
        Map<String, String> taken = new TreeMap<>();
        for (String i : imports) {
            taken.put(simple(i), i);
        }
        taken.put(b, b);
        Map<Slot, String> typeName = new HashMap<>();
        for (Slot s : pub.values()) {
            String t = s.type;
            if (t.contains(".")) {
                String prev = taken.putIfAbsent(simple(t), t);
                if (prev == null || prev.equals(t)) {
                    imports.add(t);
                    t = simple(t);
                }
            }
            typeName.put(s, t);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("package ").append(PKG).append(";\n\n");
        boolean android = true;
        for (String i : imports) {
            if (android && !i.startsWith("android.")) {
                sb.append("\n");
                android = false;
            }
            sb.append("import ").append(i).append(";\n");
        }
        sb.append("\n/**\n * Binding for R.layout.").append(name).append(" (generated by stubs/databinding/DataBindingGen.java).\n */\n");
        sb.append("public abstract class ").append(b).append(" extends ViewDataBinding {\n");
        List<String> params = new ArrayList<>(Arrays.asList(
                "DataBindingComponent _bindingComponent", "View _root", "int _localFieldCount"));
        for (Slot s : pub.values()) {
            sb.append("    @NonNull\n    public final ").append(typeName.get(s)).append(" ").append(s.field).append(";\n\n");
            params.add(typeName.get(s) + " " + s.field);
        }
        sb.append(wrap("    protected " + b + "(", params, ") {"));
        sb.append("        super(_bindingComponent, _root, _localFieldCount);\n");
        for (String f : pub.keySet()) {
            sb.append("        this.").append(f).append(" = ").append(f).append(";\n");
        }
        sb.append("    }\n\n");
        String layout = "R.layout." + name;
        sb.append("    @NonNull\n    public static " + b + " inflate(@NonNull LayoutInflater inflater,\n"
                + "            @Nullable ViewGroup root, boolean attachToRoot) {\n"
                + "        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());\n    }\n\n");
        sb.append("    @NonNull\n    public static " + b + " inflate(@NonNull LayoutInflater inflater,\n"
                + "            @Nullable ViewGroup root, boolean attachToRoot,\n"
                + "            @Nullable DataBindingComponent bindingComponent) {\n"
                + "        return DataBindingUtil.<" + b + ">inflate(inflater, " + layout + ", root, attachToRoot, bindingComponent);\n    }\n\n");
        sb.append("    @NonNull\n    public static " + b + " inflate(@NonNull LayoutInflater inflater) {\n"
                + "        return inflate(inflater, DataBindingUtil.getDefaultComponent());\n    }\n\n");
        sb.append("    @NonNull\n    public static " + b + " inflate(@NonNull LayoutInflater inflater,\n"
                + "            @Nullable DataBindingComponent bindingComponent) {\n"
                + "        return DataBindingUtil.<" + b + ">inflate(inflater, " + layout + ", null, false, bindingComponent);\n    }\n\n");
        sb.append("    public static " + b + " bind(@NonNull View view) {\n"
                + "        return bind(view, DataBindingUtil.getDefaultComponent());\n    }\n\n");
        sb.append("    public static " + b + " bind(@NonNull View view,\n"
                + "            @Nullable DataBindingComponent bindingComponent) {\n"
                + "        return (" + b + ")bind(bindingComponent, view, " + layout + ");\n    }\n}\n");
        return sb.toString();
    }

    /** Joins the parameters after head, wrapping before 100 columns. */
    static String wrap(String head, List<String> params, String tail) {
        StringBuilder sb = new StringBuilder();
        StringBuilder line = new StringBuilder(head);
        for (int i = 0; i < params.size(); i++) {
            String p = params.get(i) + (i < params.size() - 1 ? "," : tail);
            if (line.length() + p.length() + 1 > 100 && i > 0) {
                sb.append(line.toString().replaceAll(" +$", "")).append("\n");
                line = new StringBuilder("            ");
            }
            line.append(p).append(i < params.size() - 1 ? " " : "");
        }
        return sb.append(line).append("\n").toString();
    }

    static String fq(Slot s) {
        return s.type.contains(".") ? s.type : PKG + "." + s.type;
    }

    static String impl(String name, String cls, List<Slot> slots, TreeMap<String, Slot> pub, List<Slot> includes) {
        String c = cls + "BindingImpl";
        int count = slots.size();
        Slot root = slots.get(0);
        StringBuilder sb = new StringBuilder();
        sb.append("package ").append(PKG).append(";\n\n"
                + "import android.databinding.ViewDataBinding;\n"
                + "import android.support.annotation.NonNull;\n"
                + "import android.support.annotation.Nullable;\n"
                + "import android.util.SparseIntArray;\n"
                + "import android.view.View;\n\n"
                + "import com.telrorix.two.onetq.R;\n\n");
        sb.append("/**\n * Binding for ").append(name).append("; the root is slot 0 of the ").append(count)
                .append(" slots mapBindings fills.\n */\n");
        sb.append("public class ").append(c).append(" extends ").append(cls).append("Binding {\n\n"
                + "    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n"
                + "    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n"
                + "    static {\n");
        if (includes.isEmpty()) {
            sb.append("        sIncludes = null;\n");
        } else {
            // Every include is a direct child of the root, so all sit under slot 0.
            StringBuilder names = new StringBuilder();
            StringBuilder idx = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            for (Slot s : includes) {
                String sep = names.length() == 0 ? "" : ", ";
                names.append(sep).append('"').append(s.layout).append('"');
                idx.append(sep).append(s.index);
                ids.append(sep).append("R.layout.").append(s.layout);
            }
            sb.append("        sIncludes = new ViewDataBinding.IncludedLayouts(").append(count).append(");\n"
                    + "        sIncludes.setIncludes(0,\n"
                    + "            new String[] {").append(names).append("},\n"
                    + "            new int[] {").append(idx).append("},\n"
                    + "            new int[] {").append(ids).append("});\n");
        }
        sb.append("        sViewsWithIds = new SparseIntArray();\n");
        for (Slot s : slots) {
            if (s.index > 0 && s.layout == null) {
                sb.append("        sViewsWithIds.put(").append(s.rId).append(", ").append(s.index).append(");\n");
            }
        }
        sb.append("    }\n");
        // Private fields: the root without an id and the includes without an id.
        boolean views = false;
        for (Slot s : slots) {
            if (s.field == null) {
                if (!views) {
                    sb.append("    // views\n");
                    views = true;
                }
                sb.append("    @").append(s.layout == null ? "NonNull" : "Nullable").append("\n    private final ")
                        .append(fq(s)).append(" mboundView").append(s.index).append(";\n");
            }
        }
        sb.append("\n    // State\n    private long dirtyFlags = -1L;\n");
        sb.append("    public ").append(c).append("(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {\n"
                + "        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(count)
                .append(", sIncludes, sViewsWithIds));\n    }\n");
        sb.append("    private ").append(c).append("(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {\n"
                + "        super(bindingComponent, root, 0\n");
        for (Slot s : pub.values()) {
            sb.append("            , (").append(fq(s)).append(") bindings[").append(s.index).append("]\n");
        }
        sb.append("            );\n");
        List<String> incFields = new ArrayList<>();
        for (Slot s : includes) {
            String f = s.field != null ? s.field : "mboundView" + s.index;
            incFields.add(f);
            if (s.field == null) {
                sb.append("        this.").append(f).append(" = (").append(fq(s)).append(") bindings[").append(s.index).append("];\n");
            }
            sb.append("        setContainedBinding(this.").append(f).append(");\n");
        }
        String rootField = root.field != null ? root.field : "mboundView0";
        if (root.field == null) {
            sb.append("        this.mboundView0 = (").append(root.type).append(") bindings[0];\n");
        }
        sb.append("        this.").append(rootField).append(".setTag(null);\n"
                + "        setRootTag(root);\n        invalidateAll();\n    }\n\n");
        sb.append("    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n"
                + "                dirtyFlags = 0x1L;\n        }\n");
        for (String f : incFields) {
            sb.append("        ").append(f).append(".invalidateAll();\n");
        }
        sb.append("        requestRebind();\n    }\n\n");
        sb.append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n"
                + "            if (dirtyFlags != 0) {\n                return true;\n            }\n        }\n");
        for (String f : incFields) {
            sb.append("        if (").append(f).append(".hasPendingBindings()) {\n            return true;\n        }\n");
        }
        sb.append("        return false;\n    }\n\n");
        sb.append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {\n"
                + "        boolean variableSet = true;\n        return variableSet;\n    }\n\n");
        if (!incFields.isEmpty()) {
            sb.append("    @Override\n    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {\n"
                    + "        super.setLifecycleOwner(lifecycleOwner);\n");
            for (String f : incFields) {
                sb.append("        ").append(f).append(".setLifecycleOwner(lifecycleOwner);\n");
            }
            sb.append("    }\n\n");
        }
        sb.append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n"
                + "        return false;\n    }\n\n");
        sb.append("    @Override\n    protected void executeBindings() {\n        long dirtyFlags = 0;\n"
                + "        synchronized(this) {\n            dirtyFlags = this.dirtyFlags;\n            this.dirtyFlags = 0;\n        }\n"
                + "        // batch finished\n");
        for (String f : incFields) {
            sb.append("        executeBindingsOn(").append(f).append(");\n");
        }
        sb.append("    }\n}\n");
        return sb.toString();
    }
}
