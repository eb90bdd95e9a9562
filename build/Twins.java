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
 * with defaults, which the Java files also write out). Usage: java -cp asm.jar Twins.java target/classes [only-classes-newer-than-file]
 */
public class Twins {
    public static void main(String[] args) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(Path.of(args[0]))) {
            files = s.filter(p -> p.toString().endsWith(".class")).toList();
        }
        if (args.length > 1) {
            long since = Files.getLastModifiedTime(Path.of(args[1])).toMillis();
            files = files.stream().filter(p -> p.toFile().lastModified() > since).toList();
        }
        int changed = 0;
        for (Path p : files) {
            byte[] in = Files.readAllBytes(p);
            String text = new String(in, java.nio.charset.StandardCharsets.ISO_8859_1);
            boolean defaults = text.contains("$default") || text.contains("DefaultConstructorMarker");
            if (!text.contains("-") && !defaults) continue;
            ClassReader reader = new ClassReader(in);
            List<String[]> hyphenated = new ArrayList<>();
            List<String> existing = new ArrayList<>();
            boolean[] isInterface = {false};
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public void visit(int v, int access, String name, String sig, String sup, String[] itf) {
                    isInterface[0] = (access & Opcodes.ACC_INTERFACE) != 0;
                }

                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                    existing.add(name + desc);
                    if (name.indexOf('-') > 0 && (access & (Opcodes.ACC_PRIVATE | Opcodes.ACC_BRIDGE)) == 0) {
                        hyphenated.add(new String[] {name, desc, String.valueOf(access)});
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE);
            hyphenated.removeIf(m -> existing.contains(m[0].replace('-', '_') + m[1]));
            boolean[] unhidden = {false};
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                    boolean defaultsConstructor = name.equals("<init>") && desc.endsWith("Lkotlin/jvm/internal/DefaultConstructorMarker;)V");
                    if (defaults && (name.endsWith("$default") || defaultsConstructor) && (access & Opcodes.ACC_SYNTHETIC) != 0) {
                        access &= ~Opcodes.ACC_SYNTHETIC;
                        unhidden[0] = true;
                    }
                    return super.visitMethod(access, name, desc, sig, ex);
                }
            }, 0);
            if (hyphenated.isEmpty() && !unhidden[0]) continue;
            for (String[] m : hyphenated) addTwin(writer, reader.getClassName(), isInterface[0], m[0], m[1], Integer.parseInt(m[2]));
            Files.write(p, writer.toByteArray());
            changed++;
        }
        System.out.println("Twins: " + changed + " classes given underscore twins or visible $default methods");
    }

    static void addTwin(ClassWriter w, String owner, boolean itf, String name, String desc, int access) {
        boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
        int twinAccess = access & (Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED | Opcodes.ACC_STATIC);
        MethodVisitor mv = w.visitMethod(twinAccess, name.replace('-', '_'), desc, null, null);
        mv.visitCode();
        int slot = 0;
        if (!isStatic) mv.visitVarInsn(Opcodes.ALOAD, slot++);
        for (Type t : Type.getArgumentTypes(desc)) {
            mv.visitVarInsn(t.getOpcode(Opcodes.ILOAD), slot);
            slot += t.getSize();
        }
        int op = isStatic ? Opcodes.INVOKESTATIC : itf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
        mv.visitMethodInsn(op, owner, name, desc, itf);
        mv.visitInsn(Type.getReturnType(desc).getOpcode(Opcodes.IRETURN));
        mv.visitMaxs(0, 0);
        mv.visitEnd();
    }
}
