/*
 * Groups eleven functional interfaces, Executor0 to Executor10, which the step builders accept in
 * executes. The number in each name is how many typed values follow the ClientCommandSourceStack
 * in execute. Their type parameters line up with the builder step's parameters, so the compiler
 * checks a lambda's parameter types against the arguments declared before it.
 */
package me.telnero.catoapi.command.builder;

import me.telnero.catoapi.command.context.ClientCommandSourceStack;

/**
 * 客户端命令执行器函数式接口
 * 支持最多 10 个类型安全的参数
 * 所有参数类型在编译时确定
 */
public class ClientCommandExecutor {

    /**
     * 无参数执行器
     */
    @FunctionalInterface
    public interface Executor0 {
        /**
         * Every execute declares throws Exception, so lambdas may throw checked exceptions;
         * whatever invokes the executor must handle them.
         */
        void execute(ClientCommandSourceStack context) throws Exception;
    }

    /**
     * 单参数执行器
     */
    @FunctionalInterface
    public interface Executor1<A1> {
        void execute(ClientCommandSourceStack context, A1 arg1) throws Exception;
    }

    /**
     * 双参数执行器
     */
    @FunctionalInterface
    public interface Executor2<A1, A2> {
        void execute(ClientCommandSourceStack context, A1 arg1, A2 arg2) throws Exception;
    }

    /**
     * 三参数执行器
     */
    @FunctionalInterface
    public interface Executor3<A1, A2, A3> {
        void execute(ClientCommandSourceStack context, A1 arg1, A2 arg2, A3 arg3) throws Exception;
    }

    /**
     * 四参数执行器
     */
    @FunctionalInterface
    public interface Executor4<A1, A2, A3, A4> {
        void execute(ClientCommandSourceStack context, A1 arg1, A2 arg2, A3 arg3, A4 arg4) throws Exception;
    }

    /**
     * 五参数执行器
     */
    @FunctionalInterface
    public interface Executor5<A1, A2, A3, A4, A5> {
        void execute(ClientCommandSourceStack context, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5) throws Exception;
    }

    /**
     * 六参数执行器
     */
    @FunctionalInterface
    public interface Executor6<A1, A2, A3, A4, A5, A6> {
        void execute(ClientCommandSourceStack context, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6) throws Exception;
    }

    /**
     * 七参数执行器
     */
    @FunctionalInterface
    public interface Executor7<A1, A2, A3, A4, A5, A6, A7> {
        void execute(ClientCommandSourceStack context, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7) throws Exception;
    }

    /**
     * 八参数执行器
     */
    @FunctionalInterface
    public interface Executor8<A1, A2, A3, A4, A5, A6, A7, A8> {
        void execute(ClientCommandSourceStack context, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8) throws Exception;
    }

    /**
     * 九参数执行器
     */
    @FunctionalInterface
    public interface Executor9<A1, A2, A3, A4, A5, A6, A7, A8, A9> {
        void execute(ClientCommandSourceStack context, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8, A9 arg9) throws Exception;
    }

    /**
     * 十参数执行器
     */
    @FunctionalInterface
    public interface Executor10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> {
        /**
         * Executor10 is the largest arity here, matching the ten-argument builders, which offer no
         * further argument methods.
         */
        void execute(ClientCommandSourceStack context, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8, A9 arg9, A10 arg10) throws Exception;
    }
}
