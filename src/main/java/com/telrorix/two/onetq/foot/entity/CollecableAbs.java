/*
 * Abstract base joining LitePal's DataSupport persistence with Collecable; concrete subclasses
 * must supply every accessor.
 */
package com.telrorix.two.onetq.foot.entity;

import org.litepal.crud.DataSupport;

public abstract class CollecableAbs extends DataSupport implements Collecable{

}
