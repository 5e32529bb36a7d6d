/*
 * Rewrites a mixin class's bytecode with ASM into a new class named after the mixin plus $Applied.
 * The new class extends the target, and its constructor chains to the target's no-argument
 * constructor instead of Object's. It is defined in the mixin's package, and a new instance is
 * returned cast to the target. The bytes are read from the mixin's own .class resource, so that
 * resource must be reachable through the mixin's class.
 */
package me.telnero.catoapi.mixin;

import java.io.InputStream;
import java.lang.invoke.MethodHandles;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * Stands in for the mixin runtime where a handler needs {@code this} to be the target: makes a
 * subclass of the target that holds the mixin's own fields and methods, so its handler runs on an
 * instance of the target.
 */
public final class Mixins {

    private Mixins() {
    }

    public static <T> T apply(Class<?> mixin, Class<T> target) throws Exception {
        String mixinName = Type.getInternalName(mixin);
        String targetName = Type.getInternalName(target);
        // Flags 0 means ASM computes neither frames nor maximum stack sizes; the existing ones are
        // copied through, since the rewrite only changes names.
        ClassWriter writer = new ClassWriter(0);
        // Every reference to the mixin's own name, including field and method owners, becomes the
        // $Applied name, so the new class does not clash with the loaded mixin.
        ClassVisitor renamer = new ClassRemapper(writer, new SimpleRemapper(mixinName, mixinName + "$Applied"));
        try (InputStream in = mixin.getResourceAsStream("/" + mixinName + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9, renamer) {
                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    // Clears ACC_ABSTRACT so the class can be instantiated, and replaces the
                    // superclass with the target.
                    super.visit(version, access & ~Opcodes.ACC_ABSTRACT, name, signature, targetName, interfaces);
                }

                @Override
                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, descriptor, signature, exceptions)) {
                        @Override
                        public void visitMethodInsn(int opcode, String owner, String method, String desc, boolean itf) {
                            // Only the call to Object's constructor is redirected, and it keeps
                            // the ()V descriptor, so the target must have a no-argument
                            // constructor.
                            boolean superInit = opcode == Opcodes.INVOKESPECIAL && method.equals("<init>") && owner.equals("java/lang/Object");
                            super.visitMethodInsn(opcode, superInit ? targetName : owner, method, desc, itf);
                        }
                    };
                }
            }, 0);
        }
        // privateLookupIn gives a lookup with access to the mixin's package, so defineClass places
        // the new class in the same package and loader as the mixin.
        Class<?> applied = MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray());
        return target.cast(applied.getDeclaredConstructor().newInstance());
    }
}
