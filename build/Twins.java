/*
 * Walks the .class files under a directory, optionally only those modified after a reference file,
 * and rewrites in place the ones it changes. Each candidate is read twice with ASM. The first pass
 * skips code and collects every method's name and descriptor, the hyphenated methods and the arity
 * of an implemented FunctionN. The second pass copies the class into a ClassWriter and clears the
 * synthetic flag on default-argument methods and constructors. addTwin and addBridge then append
 * their methods to that same writer, and the file is written back only when something was added or
 * unhidden.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Kotlin gives functions with inline-class parameters JVM names with a hyphen ("Text-Nvy7gAk"),
 * which Java source can't call; the decompiled Java files call them with an underscore instead.
 * For each such method in the unpacked library classes this adds a twin under the underscore name
 * that calls the original. Kotlin's "$default" methods (a call with some arguments left to their
 * defaults, which the decompiled Java files also call) are synthetic, which javac doesn't see; this
 * clears that flag, and the same for the constructors that take a DefaultConstructorMarker (a constructor call
 * with defaults, which the Java files also write out). A Kotlin class that implements a composable function type
 * (`: @Composable () -> Unit`) gets from kotlinc only its specialized invoke (Composer, int), without the erased
 * FunctionN.invoke(Object...) that Compose calls; this adds that bridge. Usage: java -cp asm.jar Twins.java target/classes [only-classes-newer-than-file]
 */
public class Twins {
    public static void main(String[] args) throws IOException {
        List<Path> files;
        // Files.walk descends into subdirectories; try-with-resources closes the stream, which
        // holds directory handles.
        try (Stream<Path> s = Files.walk(Path.of(args[0]))) {
            files = s.filter(p -> p.toString().endsWith(".class")).toList();
        }
        if (args.length > 1) {
            // Only files modified strictly after the reference file's timestamp are kept.
            long since = Files.getLastModifiedTime(Path.of(args[1])).toMillis();
            files = files.stream().filter(p -> p.toFile().lastModified() > since).toList();
        }
        int changed = 0;
        for (Path p : files) {
            byte[] in = Files.readAllBytes(p);
            // ISO-8859-1 maps each byte to exactly one char, so plain substring searches find
            // constant-pool names; this is a cheap prefilter before any parsing.
            String text = new String(in, java.nio.charset.StandardCharsets.ISO_8859_1);
            boolean defaults = text.contains("$default") || text.contains("DefaultConstructorMarker");
            boolean function = text.contains("kotlin/jvm/functions/Function");
            if (!text.contains("-") && !defaults && !function) continue;
            ClassReader reader = new ClassReader(in);
            List<String[]> hyphenated = new ArrayList<>();
            List<String> existing = new ArrayList<>();
            // One-element arrays let the anonymous visitor write results back, since captured
            // locals must be effectively final.
            boolean[] isInterface = {false};
            int[] arity = {-1};
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public void visit(int v, int access, String name, String sig, String sup, String[] itf) {
                    isInterface[0] = (access & Opcodes.ACC_INTERFACE) != 0;
                    // Interfaces and abstract classes keep arity at -1, so they never get a
                    // bridge.
                    if ((access & (Opcodes.ACC_INTERFACE | Opcodes.ACC_ABSTRACT)) != 0) return;
                    for (String i : itf) {
                        // With several FunctionN interfaces, the last one listed wins.
                        if (i.matches("kotlin/jvm/functions/Function\\d+")) arity[0] = Integer.parseInt(i.substring("kotlin/jvm/functions/Function".length()));
                    }
                }

                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                    // Name plus descriptor keeps overloads apart and is the key the later
                    // duplicate checks use.
                    existing.add(name + desc);
                    // A hyphen at index 0 does not count; private methods and bridges get no twin.
                    if (name.indexOf('-') > 0 && (access & (Opcodes.ACC_PRIVATE | Opcodes.ACC_BRIDGE)) == 0) {
                        hyphenated.add(new String[] {name, desc, String.valueOf(access)});
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE);
            // A method whose underscore name already exists with the same descriptor is dropped
            // (foo-abc is dropped when foo_abc exists), so a second run adds no duplicate.
            hyphenated.removeIf(m -> existing.contains(m[0].replace('-', '_') + m[1]));
            // For arity 2 this is invoke(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;.
            String erased = arity[0] < 0 ? null : "invoke(" + "Ljava/lang/Object;".repeat(arity[0]) + ")Ljava/lang/Object;";
            String specialized = null;
            if (erased != null && !existing.contains(erased)) {
                for (String m : existing) {
                    // substring(6) strips "invoke" to leave the descriptor; with several matching
                    // invokes, the last one collected is used.
                    if (m.startsWith("invoke(") && Type.getArgumentTypes(m.substring(6)).length == arity[0]) specialized = m.substring(6);
                }
            }
            boolean[] unhidden = {false};
            // COMPUTE_MAXS lets ASM compute stack and local sizes for the added methods, which is
            // why they pass visitMaxs(0, 0).
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                    // Matches constructors whose last parameter is DefaultConstructorMarker.
                    boolean defaultsConstructor = name.equals("<init>") && desc.endsWith("Lkotlin/jvm/internal/DefaultConstructorMarker;)V");
                    // Only methods that are actually synthetic are touched, and only when the
                    // prefilter saw a defaults marker.
                    if (defaults && (name.endsWith("$default") || defaultsConstructor) && (access & Opcodes.ACC_SYNTHETIC) != 0) {
                        access &= ~Opcodes.ACC_SYNTHETIC;
                        unhidden[0] = true;
                    }
                    return super.visitMethod(access, name, desc, sig, ex);
                }
            }, 0);
            // Classes with nothing to add or unhide are not rewritten.
            if (hyphenated.isEmpty() && !unhidden[0] && specialized == null) continue;
            for (String[] m : hyphenated) addTwin(writer, reader.getClassName(), isInterface[0], m[0], m[1], Integer.parseInt(m[2]));
            if (specialized != null) addBridge(writer, reader.getClassName(), specialized);
            Files.write(p, writer.toByteArray());
            changed++;
        }
        System.out.println("Twins: " + changed + " classes given underscore twins or visible $default methods");
    }

    static void addTwin(ClassWriter w, String owner, boolean itf, String name, String desc, int access) {
        boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
        // Only public, protected and static carry over; in an interface the twin therefore has a
        // body.
        int twinAccess = access & (Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED | Opcodes.ACC_STATIC);
        MethodVisitor mv = w.visitMethod(twinAccess, name.replace('-', '_'), desc, null, null);
        mv.visitCode();
        int slot = 0;
        // An instance method loads this from slot 0 first.
        if (!isStatic) mv.visitVarInsn(Opcodes.ALOAD, slot++);
        for (Type t : Type.getArgumentTypes(desc)) {
            mv.visitVarInsn(t.getOpcode(Opcodes.ILOAD), slot);
            // long and double take two slots: for (JI)V on an instance, this is in 0, the long in
            // 1–2 and the int in 3.
            slot += t.getSize();
        }
        // Static methods use invokestatic even on interfaces; the itf flag passed below keeps that
        // call valid.
        int op = isStatic ? Opcodes.INVOKESTATIC : itf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
        mv.visitMethodInsn(op, owner, name, desc, itf);
        // getOpcode maps IRETURN to the matching return, including a plain RETURN for void.
        mv.visitInsn(Type.getReturnType(desc).getOpcode(Opcodes.IRETURN));
        mv.visitMaxs(0, 0);
        mv.visitEnd();
    }

    /** The erased FunctionN.invoke(Object...) that casts its arguments and calls the class's own invoke. */
    static void addBridge(ClassWriter w, String owner, String desc) {
        Type[] args = Type.getArgumentTypes(desc);
        // All parameters are Object, so argument i sits in slot i + 1.
        MethodVisitor mv = w.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_SYNTHETIC | Opcodes.ACC_BRIDGE, "invoke",
                "(" + "Ljava/lang/Object;".repeat(args.length) + ")Ljava/lang/Object;", null, null);
        mv.visitCode();
        mv.visitVarInsn(Opcodes.ALOAD, 0);
        for (int i = 0; i < args.length; i++) {
            mv.visitVarInsn(Opcodes.ALOAD, i + 1);
            Type t = args[i];
            if (t.getSort() == Type.OBJECT || t.getSort() == Type.ARRAY) {
                mv.visitTypeInsn(Opcodes.CHECKCAST, t.getInternalName());
            } else {
                // Numeric primitives unbox through Number, so any numeric box works; an int, for
                // example, calls Number.intValue()I.
                String box = t.getSort() == Type.BOOLEAN ? "java/lang/Boolean" : t.getSort() == Type.CHAR ? "java/lang/Character" : "java/lang/Number";
                mv.visitTypeInsn(Opcodes.CHECKCAST, box);
                mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, box, t.getClassName() + "Value", "()" + t.getDescriptor(), false);
            }
        }
        mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, owner, "invoke", desc, false);
        Type ret = Type.getReturnType(desc);
        if (ret.getSort() == Type.VOID) {
            // A void invoke still has to return an Object, so Unit.INSTANCE is pushed.
            mv.visitFieldInsn(Opcodes.GETSTATIC, "kotlin/Unit", "INSTANCE", "Lkotlin/Unit;");
        } else if (ret.getSort() != Type.OBJECT && ret.getSort() != Type.ARRAY) {
            String box = switch (ret.getSort()) {
                case Type.BOOLEAN -> "java/lang/Boolean"; case Type.CHAR -> "java/lang/Character"; case Type.BYTE -> "java/lang/Byte";
                case Type.SHORT -> "java/lang/Short"; case Type.INT -> "java/lang/Integer"; case Type.LONG -> "java/lang/Long";
                case Type.FLOAT -> "java/lang/Float"; default -> "java/lang/Double";
            };
            mv.visitMethodInsn(Opcodes.INVOKESTATIC, box, "valueOf", "(" + ret.getDescriptor() + ")L" + box + ";", false);
        }
        mv.visitInsn(Opcodes.ARETURN);
        mv.visitMaxs(0, 0);
        mv.visitEnd();
    }
}
