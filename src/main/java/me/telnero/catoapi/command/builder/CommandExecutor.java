/*
 * Functional interfaces, one for each argument count from zero to ten, that a command's handler
 * implements; each receives the class_2168 source first and then the parsed arguments in the order
 * they were declared on the builder. Executor9 is the shape CommandBuilder9.executes accepts, and
 * its type parameters come from the nine argument methods called before it.
 */
package me.telnero.catoapi.command.builder;

import net.minecraft.class_2168;

public class CommandExecutor {

    // =============== BASIC EXECUTOR (0 args) ===============
    @FunctionalInterface
    public interface Executor0 {
        /**
         * Every execute declares throws Exception, so a lambda can throw checked exceptions
         * directly; handling them is left to whatever invokes the executor.
         */
        void execute(class_2168 source) throws Exception;
    }

    // =============== 1 ARG ===============
    @FunctionalInterface
    public interface Executor1<A1> {
        void execute(class_2168 source, A1 arg1) throws Exception;
    }

    // =============== 2 ARGS ===============
    @FunctionalInterface
    public interface Executor2<A1, A2> {
        void execute(class_2168 source, A1 arg1, A2 arg2) throws Exception;
    }

    // =============== 3 ARGS ===============
    @FunctionalInterface
    public interface Executor3<A1, A2, A3> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3) throws Exception;
    }

    // =============== 4 ARGS ===============
    @FunctionalInterface
    public interface Executor4<A1, A2, A3, A4> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4) throws Exception;
    }

    // =============== 5 ARGS ===============
    @FunctionalInterface
    public interface Executor5<A1, A2, A3, A4, A5> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5) throws Exception;
    }

    // =============== 6 ARGS ===============
    @FunctionalInterface
    public interface Executor6<A1, A2, A3, A4, A5, A6> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6) throws Exception;
    }

    // =============== 7 ARGS ===============
    @FunctionalInterface
    public interface Executor7<A1, A2, A3, A4, A5, A6, A7> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7) throws Exception;
    }

    // =============== 8 ARGS ===============
    @FunctionalInterface
    public interface Executor8<A1, A2, A3, A4, A5, A6, A7, A8> {
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8) throws Exception;
    }

    // =============== 9 ARGS ===============
    @FunctionalInterface
    public interface Executor9<A1, A2, A3, A4, A5, A6, A7, A8, A9> {
        /**
         * Parameter types must line up with CommandBuilder9's A1 to A9, in the order the arguments
         * were added.
         */
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8, A9 arg9) throws Exception;
    }

    // =============== 10 ARGS ===============
    @FunctionalInterface
    public interface Executor10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> {
        /**
         * Ten is the largest arity defined, so ten arguments is the most any executor here can
         * take.
         */
        void execute(class_2168 source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8, A9 arg9, A10 arg10) throws Exception;
    }

}
