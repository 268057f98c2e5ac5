// Stands for a sealed result base class (the classes extending it are Success, NotModified and Error).
package com.bumptech.glide;

public abstract class c_2 {}
