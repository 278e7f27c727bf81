package com.telrorix.two.onetq.news.entity;

import com.telrorix.two.onetq.foot.entity.news.FootNewsPost;

/**
 * A news article with its HTML content, in the same shape as a football article; coin is 1 when
 * the asking user has collected it.
 */
public class LifeNewDetail extends FootNewsPost {
}
