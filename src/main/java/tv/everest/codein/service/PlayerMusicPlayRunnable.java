package tv.everest.codein.service;

class PlayerMusicPlayRunnable implements  Runnable {

    final PlayerMusicService service;

    PlayerMusicPlayRunnable(PlayerMusicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.play();
    }
}
