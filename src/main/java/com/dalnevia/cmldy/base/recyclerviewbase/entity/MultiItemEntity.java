package com.dalnevia.cmldy.base.recyclerviewbase.entity;

/**
 * A list item that tells which row layout shows it.
 */
public interface MultiItemEntity {
    /**
     * Items with the same value share a row layout.
     */
    int getItemType();
}
