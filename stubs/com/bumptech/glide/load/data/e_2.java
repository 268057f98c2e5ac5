// Stands for Glide's data fetcher under this renamed name.
package com.bumptech.glide.load.data;

public interface e_2 extends DataFetcher {}
