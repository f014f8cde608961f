/*
 * The three implementations take their Context when built, so go() needs no arguments.
 */
package com.norvetro.lockview.spriteDraw.function;

/**
 * 解锁后执行的功能
 */
public interface IFunction {
	void go();
}
