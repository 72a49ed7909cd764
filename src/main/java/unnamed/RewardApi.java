package unnamed;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The reward call: type is a RewardService.RewardType name, token the rewarded item (an article
 * id, or null); the answer is the gold paid.
 */
public interface RewardApi {

    /**
     * type and token travel as query parameters of the POST, not in a body.
     */
    @POST("reward")
    Observable<ApiResult<Long>> getReward(@Query("type") String type, @Query("token") String token);
}
