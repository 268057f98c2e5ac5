// Stands for Play services' Task under this name (s3.o_2 under the renamed one).
package tasks;

public class Task extends s3.o_2 {
}
