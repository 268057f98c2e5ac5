// Stands for two renamed types under one name: a sampling decision (AlwaysOnSampler) and
// kotlinx.serialization's KSerializer (m6 serializers, which also extend the served one).
package i6;

public interface a_2 {}
