// Stands for Google's transport runtime schedule callback.
package schedule;

public interface ScheduleConfig {
}
