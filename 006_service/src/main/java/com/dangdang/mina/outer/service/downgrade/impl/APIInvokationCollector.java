/*
 * Around-advice body for AspectJ join points that wraps calls to target methods. Before proceeding
 * it looks for DowngradeableAPI on the implementing method. If ApiSwitchCenter reports that API as
 * down, it throws ApiDowngradeException and the target is never invoked. Otherwise it runs the
 * target, logs any throwable and rethrows it inside APIInvokeException, after first unwrapping one
 * level of cause.
 */
package com.dangdang.mina.outer.service.downgrade.impl;

import com.dangdang.mina.outer.downgrade.APIInvokeException;
import com.dangdang.mina.outer.downgrade.ApiDowngradeException;
import com.dangdang.mina.outer.downgrade.DowngradeableAPI;
import com.dangdang.mina.outer.downgrade.EAPIDowngradeable;

import java.lang.reflect.Method;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class APIInvokationCollector {

    private static final Logger LOGGER = LoggerFactory.getLogger(APIInvokationCollector.class);

    @Resource
    private ApiSwitchCenter apiSwitchCenter;

    public Object collect(ProceedingJoinPoint jp) throws Throwable {

        Class<?> targetClazz = jp.getTarget().getClass();
        Signature signature = jp.getSignature();

        EAPIDowngradeable api = findApiMarked(targetClazz, signature);

        if (api != null && apiSwitchCenter.isApiDown(api)) {
            throw new ApiDowngradeException();
        }

        Object result = null;
        Throwable ex = null;
        try {
            result = jp.proceed();
        } catch (Throwable e) {
            // When the throwable has a cause, that cause is wrapped; otherwise the throwable
            // itself is. The full original is still logged on the next line.
            ex = e.getCause();
            if(ex == null) {
                ex = e;
            }
            LOGGER.error(e.getMessage(), e);
        }

        if (ex != null) {
            throw new APIInvokeException(ex);
        }

        return result;
    }

    private EAPIDowngradeable findApiMarked(Class<?> targetClazz,Signature signature) throws NoSuchMethodException{

        EAPIDowngradeable api = null;

        if (signature instanceof MethodSignature) {

            Method method = ((MethodSignature) signature).getMethod();

            // The annotation is read from the target class's public method with the same name and
            // parameter types, so an annotation on the implementation is seen even when the
            // intercepted signature is declared elsewhere. If no such public method exists,
            // NoSuchMethodException leaves collect before the target runs.
            Method implMethod = targetClazz.getMethod(method.getName(),
                    method.getParameterTypes());
            DowngradeableAPI annotation = implMethod
                    .getAnnotation(DowngradeableAPI.class);

            if (annotation != null) {
                api = annotation.value();
            }

        }

        return api;
    }
}
