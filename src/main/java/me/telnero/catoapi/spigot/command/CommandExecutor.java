/*
 * Declares one functional interface per argument count, Executor0 through Executor10, each taking
 * the command sender first followed by the typed argument values in declaration order. They are
 * the lambda targets of the builders' executes methods; CommandBuilder9.executes takes Executor9.
 * Every execute is declared to throw Exception, so a lambda may throw checked exceptions directly,
 * and the invoker decides how they are handled.
 */
package me.telnero.catoapi.spigot.command;

import org.bukkit.command.CommandSender;

/**
 * Interfaces funcionais para executores de comando com diferentes números de argumentos.
 */
public class CommandExecutor {

    /**
     * Takes only the sender, with no typed arguments.
     */
    @FunctionalInterface
    public interface Executor0 {
        void execute(CommandSender sender) throws Exception;
    }

    @FunctionalInterface
    public interface Executor1<A1> {
        void execute(CommandSender sender, A1 arg1) throws Exception;
    }

    @FunctionalInterface
    public interface Executor2<A1, A2> {
        void execute(CommandSender sender, A1 arg1, A2 arg2) throws Exception;
    }

    @FunctionalInterface
    public interface Executor3<A1, A2, A3> {
        void execute(CommandSender sender, A1 arg1, A2 arg2, A3 arg3) throws Exception;
    }

    @FunctionalInterface
    public interface Executor4<A1, A2, A3, A4> {
        void execute(CommandSender sender, A1 arg1, A2 arg2, A3 arg3, A4 arg4) throws Exception;
    }

    @FunctionalInterface
    public interface Executor5<A1, A2, A3, A4, A5> {
        void execute(CommandSender sender, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5) throws Exception;
    }

    @FunctionalInterface
    public interface Executor6<A1, A2, A3, A4, A5, A6> {
        void execute(CommandSender sender, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6) throws Exception;
    }

    @FunctionalInterface
    public interface Executor7<A1, A2, A3, A4, A5, A6, A7> {
        void execute(CommandSender sender, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7) throws Exception;
    }

    @FunctionalInterface
    public interface Executor8<A1, A2, A3, A4, A5, A6, A7, A8> {
        void execute(CommandSender sender, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8) throws Exception;
    }

    /**
     * CommandBuilder9 fills in the type parameters, so each argN has the Java type returned by the
     * argument method that declared it.
     */
    @FunctionalInterface
    public interface Executor9<A1, A2, A3, A4, A5, A6, A7, A8, A9> {
        void execute(CommandSender sender, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8, A9 arg9) throws Exception;
    }

    /**
     * The widest interface here, with ten typed arguments after the sender.
     */
    @FunctionalInterface
    public interface Executor10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> {
        void execute(CommandSender sender, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8, A9 arg9, A10 arg10) throws Exception;
    }
}
