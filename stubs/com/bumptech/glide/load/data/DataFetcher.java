// Stands for Glide's data fetcher.
package com.bumptech.glide.load.data;

/**
 * Glide's DataFetcher declares loadData, cleanup, cancel, getDataClass and getDataSource; this
 * stub declares none of them.
 */
public interface DataFetcher {}
