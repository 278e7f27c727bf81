package com.telrorix.two.onetq.net.netbean;

import com.telrorix.two.onetq.news.entity.LifeNewsType;

/**
 * A chess type: a category like a news one, whose key and class_id are kept in step.
 */
public class ChessType extends LifeNewsType {
}
